/*
 * Copies each frame's animated float from a ValueAnimator onto a view's alpha, so a fade built in
 * ViewAnimations is applied frame by frame.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.animation.ValueAnimator;
import android.view.View;

final class AlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final View view;
    private final ValueAnimator animator;

    AlphaUpdater(View view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The stored animator is the same one createAlphaAnimator registers this listener on, and
        // ofFloat makes the value a Float.
        float alpha = (Float) animator.getAnimatedValue();
        view.setAlpha(alpha);
    }
}
