/*
 * Carries one pinch scale factor and, when run, passes it to the model's scrollView; the value is
 * fixed at construction.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class PinchZoomTask implements Runnable {
    PinchZoomTask(PinchZoomListener pinchZoomListener, float scaleFactor) {
        this.owner = pinchZoomListener;
        this.scaleFactor = scaleFactor;
    }

    private final float scaleFactor;
    final PinchZoomListener owner;

    @Override
    public final void run() {
        owner.view.model.scrollView(scaleFactor);
    }
}
