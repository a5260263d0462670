package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class ServiceChangeListener implements Runnable {
	final OnkInputControlActivity activity;
	
	ServiceChangeListener(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Asks the device again for the NET/USB state and list after a service change.
	 */
	@Override
	public final void run() {
		activity.netUsbList.refresh();
	}
}
