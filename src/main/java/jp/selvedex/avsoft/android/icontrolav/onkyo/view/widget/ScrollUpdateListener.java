/*
 * Copies each animated value into the label's scrollOffset and asks for a redraw, so onDraw shifts
 * the bitmap by the current amount.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.animation.ValueAnimator;

final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScrollStarter starter;

    ScrollUpdateListener(final ScrollStarter starter) {
        super();
        this.starter = starter;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        // The animator was given int values, so the boxed value is an Integer.
        this.starter.label.scrollOffset = (Integer) animator.getAnimatedValue();
        this.starter.label.postInvalidate();
    }

}
