package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Eco Managerのフラグの条件
 */
final class EcoManagerFlagBCondition extends EcoManagerCondition {
	
	final EcoManagerActivity activity;
	
	EcoManagerFlagBCondition(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final boolean check() {
		// Sends the HDMI CEC control query; its reply removes this condition.
		return CommandManager.getInstance().requestHdmiCec();
	}
}
