/*
 * Shows a setting's new value on the X-curve screen: it moves the slider to the value and shows
 * OFF for zero, otherwise the value times -0.5.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class XCurveValueListener implements SoundValueListener {
    final SoundSettingXCurveActivity activity;
    
    XCurveValueListener(SoundSettingXCurveActivity act) { activity = act; }
    
    /**
     * For example, newVal 3 shows -1.5, newVal 4 shows -2.0 and newVal 0 shows OFF.
     */
    @Override
    public final void onValueChanged(SettingItem item, int oldVal, int newVal) {
        ((SliderView)activity.findViewById(R.id.seekbar)).setValue(newVal);
        ((TextView)activity.findViewById(R.id.value)).setText(newVal == 0 ? "OFF" : ""+(newVal * -0.5f));
    }
}
