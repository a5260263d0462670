/*
 * Touch listener that swallows every event by returning true, so the view it is attached to never
 * handles touches itself; the no-argument constructor leaves the activity null.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
        implements android.view.View.OnTouchListener {
    final SoundExpActivity activity;

    ConsumeTouchListener() { this(null); }

    ConsumeTouchListener(SoundExpActivity owner) { activity = owner; }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
