package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Menu buttons: a press lights the button's image (initPressed), the release fades it and sends
 * the button's command (startPressedAnim).
 */
final class MenuTouchListener implements View.OnTouchListener {

    final BdpCursorKeyActivity activity;

    MenuTouchListener(final BdpCursorKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.initPressed(view);
                break;
            case MotionEvent.ACTION_UP:
                activity.startPressedAnim(view);
                break;
            default:
                break;
        }
        return true;
    }
}
