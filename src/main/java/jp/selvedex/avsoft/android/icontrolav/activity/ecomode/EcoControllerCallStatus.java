package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoControllerCallStatus implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallStatus(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestStatus() on the access$1000() result.
	 */
	@Override
	public final void run() {
		EcoManagerActivity.access$1000().requestStatus();
	}
}
