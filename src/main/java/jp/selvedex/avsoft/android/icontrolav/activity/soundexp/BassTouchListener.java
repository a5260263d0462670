/*
 * Touch handler that switches the shared tone setting to value 0 when a finger lifts off a button
 * that is not yet checked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

final class BassTouchListener
        implements View.OnTouchListener {
    final SoundSettingToneActivity activity;

    BassTouchListener(SoundSettingToneActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Returning true below keeps the button from handling the touch itself, so its checked
        // state here is still the state from before the touch.
        if(motionevent.getAction() == MotionEvent.ACTION_UP && !((CompoundButton)view).isChecked())
            SoundExpManager.tone.changeValue(0);
        return true;
    }
}
