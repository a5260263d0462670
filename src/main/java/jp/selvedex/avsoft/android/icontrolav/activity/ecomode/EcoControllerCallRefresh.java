package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoControllerCallRefresh implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallRefresh(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to refresh() on the command manager.
	 */
	@Override
	public final void run() {
		CommandManager.getInstance().refresh();
	}
}
