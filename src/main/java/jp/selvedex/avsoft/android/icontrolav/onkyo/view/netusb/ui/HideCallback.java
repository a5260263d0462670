/*
 * Fade-out end handler for the overlay. Whether the animation finished or was canceled, it removes
 * the overlay view and notifies the dismiss listener.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.AnimationEndCallback;

final class HideCallback implements AnimationEndCallback {

	final NetUsbOverlay overlay;

	HideCallback(NetUsbOverlay overlay) {
		this.overlay = overlay;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onEnd(boolean canceled) {
		this.overlay.removeOverlay();
	}
}
