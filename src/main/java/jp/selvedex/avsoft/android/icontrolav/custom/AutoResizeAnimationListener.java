/*
 * Handles the end of each text scroll animation. Once no other shown view in the owner's
 * animatingViews list has a running animation, it schedules the owner's animationEndRunnable to
 * run five seconds later.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.animation.Animation;
import android.widget.TextView;

final class AutoResizeAnimationListener implements Animation.AnimationListener {
	final AutoResizeTextView view;

	AutoResizeAnimationListener(final AutoResizeTextView view_) {
		this.view = view_;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		boolean ended_ = true;
		for (final TextView view_ : this.view.animatingViews) {
			final Animation anim_ = view_.getAnimation();
			
			// The animation that just ended is skipped, as is any view that is hidden or has no
			// animation.
			if (view_.isShown() && anim_ != null && anim_ != animation && !anim_.hasEnded()) {
				ended_ = false;
				break;
			}
		}
		if (ended_) {
			// Removing any pending post first keeps one delayed run queued, so each final ending
			// restarts the 5000 ms wait instead of stacking runs.
			this.view.removeCallbacks(this.view.animationEndRunnable);
			this.view.postDelayed(this.view.animationEndRunnable, 5000);
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
}
