/*
 * Clears the finger EQ trail on whatever thread runs it. It recycles the dot cache, empties the
 * trail points and path, and sets mode to -1 and step to 0.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ClearTrailRunnable implements Runnable {
    final EmphasisViewFingerEQ fingerEq;

    ClearTrailRunnable(EmphasisViewFingerEQ eqView) {
        fingerEq = eqView;
    }

    @Override
    public final void run() {
        fingerEq.dotCache.recycle();
        fingerEq.trailPoints.clear();
        fingerEq.path.reset();
        fingerEq.mode = -1;
        fingerEq.step = 0;
    }
}
