package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoControllerCallSettings implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallSettings(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestSettings() on the access$1000() result.
	 */
	@Override
	public final void run() {
		EcoManagerActivity.access$1000().requestSettings();
	}
}
