package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class LfeSliderChangeListener
        implements OnValueChangeListener {
    final SoundSettingLfeActivity activity;

    LfeSliderChangeListener(SoundSettingLfeActivity activity) {
        this.activity = activity;
    }

    /**
     * The slider position is applied only while getSetting returns an item; on null the change is
     * dropped.
     */
    public final void onValueChanged(SliderView slider, int index) {
        SettingItem item = activity.getSetting();
        if(item != null)
            activity.setValueAt(item, index);
    }
}
