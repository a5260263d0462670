package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoControllerCallStandby implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallStandby(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestSvlStatus() on the command manager.
	 */
	@Override
	public final void run() {
		CommandManager.getInstance().requestSvlStatus();
	}
}
