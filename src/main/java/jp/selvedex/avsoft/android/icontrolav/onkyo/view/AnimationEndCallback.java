package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

/**
 * The end action for every animation in this package. It may run on cancel as well as on end.
 */
public interface AnimationEndCallback {

    /**
     * Called when the animation ends.
     *
     * @param completed
     *            true if the animation ends normally, false if cancelled.
     */
    void onEnd(boolean completed);
}
