package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Eco Managerのフラグの条件
 */
final class EcoManagerFlagCCondition extends EcoManagerCondition {
	
	final EcoManagerActivity activity;
	
	EcoManagerFlagCCondition(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final boolean check() {
		// Sends the HDMI ARC query; its reply removes this condition.
		return CommandManager.getInstance().refresh();
	}
}
