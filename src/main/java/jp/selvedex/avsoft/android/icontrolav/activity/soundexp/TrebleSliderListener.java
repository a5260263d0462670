/*
 * Passes every value a SliderView reports straight to SoundExpManager.treble.changeValue,
 * unchanged; the activity reference is stored but never read.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class TrebleSliderListener
        implements OnValueChangeListener {
    final SoundSettingToneActivity activity;

    TrebleSliderListener(SoundSettingToneActivity activity) {
        this.activity = activity;
    }

    public final void onValueChanged(SliderView sliderview, int i) {
        SoundExpManager.treble.changeValue(i);
    }
}
