/*
 * Touch handler that switches the shared tone setting to value 1 when a finger lifts off a button
 * that is not yet checked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

final class TrebleTouchListener
        implements View.OnTouchListener {
    final SoundSettingToneActivity activity;

    TrebleTouchListener(SoundSettingToneActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Returning true keeps the button from toggling itself, so isChecked here still gives its
        // state from before the touch.
        if(motionevent.getAction() == MotionEvent.ACTION_UP && !((CompoundButton)view).isChecked())
            SoundExpManager.tone.changeValue(1);
        return true;
    }
}
