/*
 * Maps the PQLS radio group's Off and On buttons to 0 and 1. It records the value as the current
 * level's PQLS mode and sends it to the receiver. Any other checked id, for example a cleared
 * group, is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * PQLSのリスナ
 */
final class EcoLevelDetailPqlsListener implements RadioGroup.OnCheckedChangeListener {
	
	final EcoLevelDetailActivity activity;
	
	EcoLevelDetailPqlsListener(
			EcoLevelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		int value;

		switch (checkedId) {
		case R.id.RadioButtonOff:
			value = 0;
			break;

		case R.id.RadioButtonOn:
			value = 1;
			break;

		default:
			value = -1;
			break;
		}

		if (-1 != value) {
			EcoLevelInfo levelInfo = activity.loadEcoLevels()[activity.currentLevel];
			levelInfo.userSettingHdmiPqlsMode = (byte) value;
			
			EcoLevelDetailActivity.getCommandManager().setHdmiPqlsMode(value);
		}
	}
}
