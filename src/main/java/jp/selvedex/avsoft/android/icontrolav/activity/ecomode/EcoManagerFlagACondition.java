package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Eco Managerのフラグの条件
 */
final class EcoManagerFlagACondition extends EcoManagerCondition {
	
	final EcoManagerActivity activity;
	
	EcoManagerFlagACondition(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final boolean check() {
		// Sends the HDMI setup query; its reply removes this condition.
		return CommandManager.getInstance().requestSettings();
	}
}
