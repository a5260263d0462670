/*
 * Maps the HDMI setup radio group's Off and On buttons to 0 and 1, stores the value in the current
 * level's record and sends it to the receiver. After sending, the CEC, ARC and PQLS sections are
 * redrawn so they follow the new setup value. Unknown ids change nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * HDMIセットアップのリスナ
 */
final class EcoLevelDetailHdmiSetupListener implements RadioGroup.OnCheckedChangeListener {
	
	final EcoLevelDetailActivity activity;
	
	EcoLevelDetailHdmiSetupListener(EcoLevelDetailActivity activity) {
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
			levelInfo.userSettingHdmiSetup = (byte) value;
			
			EcoLevelDetailActivity.getCommandManager().setHdmiSetup(value);
			
			activity.updateHdmiCec();
			activity.updateHdmiArc();
			activity.updatePqlsMode();
		}
	}
}
