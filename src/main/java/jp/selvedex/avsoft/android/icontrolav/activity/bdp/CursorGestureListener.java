package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Swipes on the cursor pad: the larger of the two distances picks the direction, whose effect
 * starts (and sends its cursor command). A tap inside the centre circle is the enter key.
 */
final class CursorGestureListener extends GestureDetector.SimpleOnGestureListener {

    final BdpCursorKeyActivity activity;

    CursorGestureListener(final BdpCursorKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(final MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent event) {
        if (activity.gestureEnabled && activity.isInCenterCircle(event)) {
            activity.startCursorEffect(activity.cursorEffectCircle);
        }
        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent start, final MotionEvent event, final float distanceX,
            final float distanceY) {
        if (!activity.gestureEnabled || start == null) {
            return false;
        }
        float dx = event.getX() - start.getX();
        float dy = event.getY() - start.getY();
        if (Math.abs(dx) > Math.abs(dy)) {
            activity.startCursorEffect(dx > 0 ? activity.cursorEffectRight : activity.cursorEffectLeft);
        } else {
            activity.startCursorEffect(dy > 0 ? activity.cursorEffectDown : activity.cursorEffectUp);
        }
        // Held past the first effect, the direction repeats (CursorAnimationListener).
        activity.effectPending = true;
        return true;
    }
}
