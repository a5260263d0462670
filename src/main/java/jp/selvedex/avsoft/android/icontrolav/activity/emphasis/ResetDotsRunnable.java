package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ResetDotsRunnable implements Runnable {
    final EmphasisViewFingerEQ fingerEq;

    ResetDotsRunnable(EmphasisViewFingerEQ eqView) {
        fingerEq = eqView;
    }

    @Override
    public final void run() {
        // Loads the dot bitmaps again and then applies the same mode and step as ResetStateRunnable.
        fingerEq.dotCache.loadBitmap();
        fingerEq.mode = 4;
        fingerEq.step = 0;
    }
}
