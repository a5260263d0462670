package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the cursor pad go to the gesture detector. A press takes the pad's size as the centre
 * circle; lifting the finger stops the repeat and lets the next swipe start a new effect.
 */
final class CursorTouchHandler implements View.OnTouchListener {

    final BdpCursorKeyActivity activity;

    CursorTouchHandler(final BdpCursorKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchCenter = view.getWidth() / 2.0f;
                activity.touchRadius = activity.touchCenter * activity.circleRatio / 2.0f;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.effectPending = false;
                activity.effectReset = true;
                break;
            default:
                break;
        }
        return activity.gestureDetector.onTouchEvent(event);
    }
}
