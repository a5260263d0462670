package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoControllerCallSettings implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallSettings(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestSettings() on the command manager.
	 */
	@Override
	public final void run() {
		CommandManager.getInstance().requestSettings();
	}
}
