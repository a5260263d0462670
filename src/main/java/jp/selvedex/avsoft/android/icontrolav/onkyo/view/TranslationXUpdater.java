/*
 * Copies each frame's animated value onto a view's horizontal translation; slideX builds the
 * animator with ofInt, so the value is cast to Integer.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.animation.ValueAnimator;
import android.view.View;

final class TranslationXUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final View view;
    private final ValueAnimator animator;

    TranslationXUpdater(View view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
    	view.setTranslationX((Integer) animator.getAnimatedValue());
    }
}
