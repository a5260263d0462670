package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoControllerCallStandby implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallStandby(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestStandby() on the access$1000() result.
	 */
	@Override
	public final void run() {
		EcoManagerActivity.access$1000().requestStandby();
	}
}
