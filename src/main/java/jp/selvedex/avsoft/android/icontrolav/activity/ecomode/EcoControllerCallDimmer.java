package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class EcoControllerCallDimmer implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallDimmer(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestDimmer() on the command manager.
	 */
	@Override
	public final void run() {
		CommandManager.getInstance().requestDimmer();
	}
}
