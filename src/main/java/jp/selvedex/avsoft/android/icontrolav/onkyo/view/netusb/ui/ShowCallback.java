/*
 * After the overlay's fade-in ends, even if canceled, schedules a HideRunnable under timer id 0 to
 * run after the controller's display time. A time of zero or less leaves the overlay up until it
 * is tapped or hidden.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.AnimationEndCallback;

final class ShowCallback implements AnimationEndCallback {

	final NetUsbOverlay overlay;

	ShowCallback(NetUsbOverlay overlay) {
		this.overlay = overlay;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onEnd(boolean canceled) {
		// 表示時間が指定されていれば、経過後に閉じる
		if (this.overlay.session.getController().getTime() > 0)
			this.overlay.timer.schedule(0,
				this.overlay.session.getController().getTime(), new HideRunnable(this));
	}
}
