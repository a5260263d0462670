/*
 * Closes the scroll cycle of a ScrollLabel: when a pass ends, the label's animator is cleared and
 * the next pass is scheduled, so long text keeps scrolling with a pause between passes.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.animation.Animator;

final class ScrollAnimatorListener implements Animator.AnimatorListener {

    final ScrollStarter starter;

    ScrollAnimatorListener(final ScrollStarter starter) {
        super();
        this.starter = starter;
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Cleared first so the label shows no pass running.
        this.starter.label.scrollAnimator = null;
        this.starter.label.scheduleScroll();
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
    }

}
