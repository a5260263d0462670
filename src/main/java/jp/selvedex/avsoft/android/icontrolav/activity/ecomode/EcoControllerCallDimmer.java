package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoControllerCallDimmer implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallDimmer(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to requestDimmer() on the access$1000() result.
	 */
	@Override
	public final void run() {
		EcoManagerActivity.access$1000().requestDimmer();
	}
}
