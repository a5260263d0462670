/*
 * Writes each frame's animated float to both the X and Y scale of a view, so the view grows or
 * shrinks evenly on both axes.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.animation.ValueAnimator;
import android.view.View;

final class ScaleUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final ValueAnimator animator;
    private final View view;

    ScaleUpdater(ValueAnimator animator, View targetView) {
        this.animator = animator;
        this.view = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Values come from the stored animator, the same one scale() registers this listener on.
        float scale = (Float) this.animator.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
