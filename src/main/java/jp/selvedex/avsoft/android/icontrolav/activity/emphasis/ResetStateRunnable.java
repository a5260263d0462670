/*
 * Sets the finger EQ view's mode to 4 and step to 0. Unlike ClearTrailRunnable, it leaves the dot
 * cache, trail points and path as they are.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ResetStateRunnable implements Runnable {
    final EmphasisViewFingerEQ fingerEq;

    ResetStateRunnable(EmphasisViewFingerEQ eqView) {
        fingerEq = eqView;
    }

    @Override
    public final void run() {
        fingerEq.mode = 4;
        fingerEq.step = 0;
    }
}
