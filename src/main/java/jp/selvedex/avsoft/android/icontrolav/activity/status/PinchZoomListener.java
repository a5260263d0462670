/*
 * Turns pinch gestures into PinchZoomTasks queued on the status view, each carrying the detector's
 * scale factor.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.ScaleGestureDetector;

final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    PinchZoomListener(Fy14StatusView fy14StatusView) {
        super();
        this.view = fy14StatusView;
    }

    final Fy14StatusView view;

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Ignored while the view is not interactive; true is returned either way, so the detector
        // treats each event as consumed and measures the next factor from here.
        if (!(!view.interactive)) {
            float f = scaleGestureDetector.getScaleFactor();
            view.queueEvent(new PinchZoomTask(this, f));
        }
        return true;
    }
}
