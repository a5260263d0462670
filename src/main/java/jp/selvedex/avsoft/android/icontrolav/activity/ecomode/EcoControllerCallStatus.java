package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoControllerCallStatus implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallStatus(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestStatus() on the command manager.
	 */
	@Override
	public final void run() {
		CommandManager.getInstance().requestStatus();
	}
}
