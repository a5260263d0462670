package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoModeCheckTask extends EcoManagerCondition {
	final EcoManagerActivity activity;
	
	EcoModeCheckTask(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * Holds once the command manager reports a connected receiver; activity is not read here.
	 */
	@Override
	final boolean check() {
		return CommandManager.getInstance().isConnected();
	}
}
