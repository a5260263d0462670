package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Eco Managerのフラグの条件
 */
final class EcoManagerFlagDCondition extends EcoManagerCondition {
	
	final EcoManagerActivity activity;
	
	EcoManagerFlagDCondition(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final boolean check() {
		// Sends the PQLS mode query; its reply removes this condition.
		return CommandManager.getInstance().requestPqls();
	}
}
