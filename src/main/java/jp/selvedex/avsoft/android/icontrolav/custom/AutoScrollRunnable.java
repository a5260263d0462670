/*
 * Refits the AutoScrollTextView's container; if a scroll is in progress, it then stops and
 * restarts that scroll after the resize.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class AutoScrollRunnable implements Runnable {
	final AutoScrollTextView view;

	AutoScrollRunnable(final AutoScrollTextView view_) {
		this.view = view_;
	}

	@Override
	public final void run() {
		AutoScrollTextView.resizeContainer(this.view);
		if (this.view.scrolling) {
			this.view.stopScrolling();
			this.view.startScrolling();
		}
	}
}
