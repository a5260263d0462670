/*
 * Timer task that reaches the overlay through a ShowCallback and fades it out; ShowCallback
 * schedules it after the fade-in.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

final class HideRunnable implements Runnable {

	final ShowCallback callback;

	HideRunnable(ShowCallback callback) {
		this.callback = callback;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run() {
		this.callback.overlay.hide(true);
	}
}
