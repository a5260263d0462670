package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoControllerCallPower implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallPower(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestPower() on the access$1000() result.
	 */
	@Override
	public final void run() {
		EcoManagerActivity.access$1000().requestPower();
	}
}
