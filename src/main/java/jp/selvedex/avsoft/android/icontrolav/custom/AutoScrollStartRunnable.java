/*
 * Deferred start step for AutoScrollTextView. A paused view with a kept animation has the shared
 * listener re-attached and the animation restarted; an unpaused view only has its scrolling flag
 * cleared.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class AutoScrollStartRunnable implements Runnable {
	final AutoScrollTextView view;

	AutoScrollStartRunnable(final AutoScrollTextView view_) {
		this.view = view_;
	}

	@Override
	public final void run() {
		if (this.view.paused) {
			if (this.view.animation != null) {
				this.view.animation.setAnimationListener(this.view.animationListener);
				this.view.animation.start();
			}
		} else {
			this.view.scrolling = false;
		}
	}
}
