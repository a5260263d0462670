package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ResetDotsRunnable implements Runnable {
    final EmphasisViewFingerEQ fingerEq;

    ResetDotsRunnable(EmphasisViewFingerEQ eqView) {
        fingerEq = eqView;
    }

    @Override
    public final void run() {
        // Resets dotCache and then applies the same mode and step as ResetStateRunnable.
        fingerEq.dotCache.reset();
        fingerEq.mode = 4;
        fingerEq.step = 0;
    }
}
