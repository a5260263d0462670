package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Eco Managerのフラグの条件
 */
final class EcoManagerFlagNCondition extends EcoManagerCondition {
	
	final EcoManagerActivity activity;
	
	EcoManagerFlagNCondition(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final boolean check() {
		// Sends the ECO mode query; its reply removes this condition.
		return CommandManager.getInstance().requestMode();
	}
}
