/*
 * Handles the end of an AutoScrollTextView scroll: it detaches, cancels and resets the view's
 * animation, then posts the view's stopRunnable one second later.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.animation.Animation;

final class AutoScrollAnimationListener implements Animation.AnimationListener {
	final AutoScrollTextView view;

	AutoScrollAnimationListener(final AutoScrollTextView view_) {
		this.view = view_;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		if (this.view.animation != null) {
			this.view.animation.setAnimationListener(null);
			this.view.animation.cancel();
			this.view.animation.reset();
			// While paused, the animation object is kept so AutoScrollStartRunnable can re-arm and
			// restart it; otherwise it is dropped.
			if (!this.view.paused) {
				this.view.animation = null;
			}
		}

		this.view.handler.postDelayed(this.view.stopRunnable, 1000);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
}
