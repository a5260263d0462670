/*
 * Tap handler on the overlay view that cancels any pending auto-hide and fades the overlay out
 * early.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

final class OverlayClickListener implements View.OnClickListener {

	final NetUsbOverlay overlay;

	OverlayClickListener(NetUsbOverlay overlay) {
		this.overlay = overlay;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onClick(View v) {
		this.overlay.hide(true);
	}
}
