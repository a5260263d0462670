/*
 * Forwards the end of an animation to an optional inner callback and does nothing when it is null;
 * owner keeps the SlideOutAction that created it.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

final class ChainedCallback implements AnimationEndCallback {

    private final AnimationEndCallback callback;
    final SlideOutAction owner;

    ChainedCallback(SlideOutAction trigger, AnimationEndCallback callback) {
    	this.owner = trigger;
        this.callback = callback;
    }

    @Override
    public final void onEnd(boolean completed) {
        if (callback != null) {
            callback.onEnd(completed);
        }
    }
}
