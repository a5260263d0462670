package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoControllerCallMode implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallMode(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestMode() on the command manager.
	 */
	@Override
	public final void run() {
		CommandManager.getInstance().requestMode();
	}
}
