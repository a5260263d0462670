/*
 * Converts scroll and single-tap gestures on the status view into ScrollTask and TapTask runs
 * queued on that view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapScrollListener extends GestureDetector.SimpleOnGestureListener {
    TapScrollListener(Fy14StatusView fy14StatusView) {
        super();
        this.view = fy14StatusView;
    }

    final Fy14StatusView view;

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Gestures are dropped while the view is not interactive; both handlers still return true,
        // consuming the event.
        if (!(!view.interactive)) {
            view.queueEvent(new ScrollTask(this, distanceX, distanceY));
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (!(!view.interactive)) {
            float x = e.getX();
            // Y is flipped so it counts up from the bottom edge: on a 1000-pixel-high view, a tap
            // at y 200 becomes 800.
            float y = (float) view.getHeight() - e.getY();
            view.queueEvent(new TapTask(this, x, y));
        }
        return true;
    }
}
