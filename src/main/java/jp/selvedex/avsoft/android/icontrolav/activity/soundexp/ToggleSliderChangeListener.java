package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class ToggleSliderChangeListener
        implements OnValueChangeListener {
    final SoundSettingToggleAndSliderActivity activity;

    ToggleSliderChangeListener(SoundSettingToggleAndSliderActivity activity) {
        this.activity = activity;
    }

    /**
     * The slider index is applied only when getSetting yields an item; otherwise it is dropped.
     */
    public final void onValueChanged(SliderView slider, int index) {
        SettingItem item = activity.getSetting();
        if(item != null)
            activity.setSliderValueAt(item, index);
    }
}
