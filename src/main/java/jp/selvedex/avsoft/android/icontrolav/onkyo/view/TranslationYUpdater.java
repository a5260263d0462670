/*
 * Copies each frame's animated value onto a view's vertical translation; slideY builds the
 * animator with ofInt, so the value is cast to Integer.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.animation.ValueAnimator;
import android.view.View;

final class TranslationYUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final View view;
    private final ValueAnimator animator;

    TranslationYUpdater(View view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
    	view.setTranslationY((Integer) animator.getAnimatedValue());
    }
}
