/*
 * Mirrors a setting value change onto the LFE screen: the new value is mapped to an option index,
 * and the slider is moved there.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class LfeValueListener
        implements SoundValueListener {
    final SoundSettingLfeActivity activity;

    LfeValueListener(SoundSettingLfeActivity activity) {
        this.activity = activity;
    }

    public final void onValueChanged(SettingItem item, int oldValue, int newValue) {
        SliderView slider = (SliderView)activity.findViewById(R.id.seekbar);
        TextView textView = (TextView)activity.findViewById(R.id.value);
        // The one index positions the slider and picks the label, so the two cannot disagree.
        int index = activity.findIndex(newValue);
        slider.setValue(index);
        textView.setText(activity.getItem(index).label);
    }
}
