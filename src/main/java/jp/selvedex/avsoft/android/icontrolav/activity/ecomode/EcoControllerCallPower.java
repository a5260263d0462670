package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoControllerCallPower implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallPower(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestPower() on the command manager.
	 */
	@Override
	public final void run() {
		CommandManager.getInstance().requestPower();
	}
}
