package jp.selvedex.avsoft.android.icontrolav.activity.input;


final class ServiceChangeListener implements Runnable {
	final OnkInputControlActivity activity;
	
	ServiceChangeListener(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * A service change reloads the NET/USB list.
	 */
	@Override
	public final void run() {
		activity.netUsbList.refresh();
	}
}
