package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class ToggleTouchListener
        implements android.view.View.OnTouchListener {
    final SoundSettingToggleAndSliderActivity activity;

    ToggleTouchListener(SoundSettingToggleAndSliderActivity activity) {
        this.activity = activity;
    }

    /**
     * getSetting runs on every touch event, but the default is sent only on ACTION_UP; returning true
     * consumes the whole gesture.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        SettingItem item = activity.getSetting();
        if(motionevent.getAction() == MotionEvent.ACTION_UP && item != null)
            item.changeValue(activity.getDefaultValue());
        return true;
    }
}
