/*
 * Passes every value a SliderView reports straight to SoundExpManager.bass.changeValue, so the
 * slider's integer becomes the bass value unchanged; the activity reference is stored but never
 * read.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class BassSliderListener
        implements OnValueChangeListener {
    final SoundSettingToneActivity activity;

    BassSliderListener(SoundSettingToneActivity activity) {
        this.activity = activity;
    }

    public final void onValueChanged(SliderView sliderview, int i) {
        SoundExpManager.bass.changeValue(i);
    }
}
