package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoControllerCallMode implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallMode(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestMode() on the access$1000() result.
	 */
	@Override
	public final void run() {
		EcoManagerActivity.access$1000().requestMode();
	}
}
