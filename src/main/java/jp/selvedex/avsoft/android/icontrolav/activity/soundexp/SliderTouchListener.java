package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class SliderTouchListener
        implements android.view.View.OnTouchListener {
    final SoundSettingToggleAndSliderActivity activity;

    SliderTouchListener(SoundSettingToggleAndSliderActivity activity) {
        this.activity = activity;
    }

    /**
     * getSetting runs on every event; only on release is the selected value sent as the new
     * value.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        SettingItem item = activity.getSetting();
        if(motionevent.getAction() == MotionEvent.ACTION_UP && item != null)
            item.changeValue(activity.getSelectedValue());
        return true;
    }
}
