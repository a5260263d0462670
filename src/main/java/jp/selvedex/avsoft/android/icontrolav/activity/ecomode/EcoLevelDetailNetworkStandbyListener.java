/*
 * Handles the network standby radio group. Choosing On stores 1 in the current level's record and
 * sends it at once. Choosing Off only opens a confirmation through the activity, so this listener
 * changes neither the record nor the receiver for Off. Other ids are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * ネットワークスタンバイ項目セル
 */
final class EcoLevelDetailNetworkStandbyListener implements RadioGroup.OnCheckedChangeListener {
	
	final EcoLevelDetailActivity activity;
	
	EcoLevelDetailNetworkStandbyListener(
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
			if (value == 0) {
				EcoLevelDetailActivity.showNetworkStandbyConfirm(activity);
			}
			else {
				EcoLevelInfo levelInfo = activity.loadEcoLevels()[activity.currentLevel];
				levelInfo.userSettingNetworkStandby = 1;
				
				EcoLevelDetailActivity.getCommandManager().setNetworkStandby(1);
			}
		}
	}
}
