/*
 * Turns Animator events into one AnimationEndCallback.onEnd call with a completed flag: end gives
 * true, cancel gives false, and start and repeat are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.animation.Animator;

final class AnimatorCallbackAdapter implements Animator.AnimatorListener {

    private AnimationEndCallback callback;

    public AnimatorCallbackAdapter(AnimationEndCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation reaches
        // onEnd twice, false then true; callbacks must tolerate that.
        callback.onEnd(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        callback.onEnd(true);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
