package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.util.Log;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class XCurveSliderListener implements OnValueChangeListener {
    final SoundSettingXCurveActivity activity;
    
    XCurveSliderListener(SoundSettingXCurveActivity act) { activity = act; }
    
    @Override
    public final void onValueChanged(SliderView slider, int value) {
        // The slider value is applied only when getSetting returns an item; on null the move is
        // dropped and nothing is logged.
        final SettingItem item = activity.getSetting();
        if (item != null) {
            item.changeValue(value);
            Log.d("acmeav", "onSeekListener="+value);
        }
    }
}
