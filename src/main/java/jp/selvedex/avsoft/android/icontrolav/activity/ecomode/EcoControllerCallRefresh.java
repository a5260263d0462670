package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoControllerCallRefresh implements Runnable {
	final EcoManagerActivity activity;

	EcoControllerCallRefresh(EcoManagerActivity activity2) {
		activity = activity2;
	}
	
	/**
	 * When run, forwards to refresh() on the access$1000() result.
	 */
	@Override
	public final void run() {
		EcoManagerActivity.access$1000().refresh();
	}
}
