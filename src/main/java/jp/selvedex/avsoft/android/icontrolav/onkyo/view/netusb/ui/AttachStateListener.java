/*
 * Detach hook for the overlay's root view: when the view leaves its window, it cancels the overlay
 * timer's task 0, which is where the auto-hide is scheduled after the fade-in.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

final class AttachStateListener implements View.OnAttachStateChangeListener {

	final NetUsbOverlay overlay;

	AttachStateListener(NetUsbOverlay overlay) {
		this.overlay = overlay;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onViewAttachedToWindow(View view) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onViewDetachedFromWindow(View v) {
		this.overlay.timer.cancel(0);
	}
}
