/*
 * Redraws the toggle-and-slider screen when its setting changes: the radio group is set to one of
 * two states, and the manual panel is either shown with slider and label at the matching position
 * or hidden.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ToggleSliderValueListener
        implements SoundValueListener {
    final SoundSettingToggleAndSliderActivity activity;

    ToggleSliderValueListener(SoundSettingToggleAndSliderActivity activity) {
        this.activity = activity;
    }

    /**
     * Any value other than the default shows the manual panel with slider and label; the default
     * hides it and passes false to onManualPanelShown.
     */
    public final void onValueChanged(SettingItem item, int oldValue, int newValue) {
        ((RadioGroup)activity.findViewById(R.id.radiogroup)).check(newValue != activity.getDefaultValue() ? 1 : 0);
        View view = activity.findViewById(R.id.manual);
        if(newValue != activity.getDefaultValue()) {
            SliderView slider = (SliderView)activity.findViewById(R.id.seekbar);
            TextView textView = (TextView)activity.findViewById(R.id.value);
            // findSliderIndex turns the raw value into a slider position; the same index picks the
            // label, so both stay in step.
            int i = activity.findSliderIndex(newValue);
            slider.setValue(i);
            textView.setText(activity.getItem(i).label);
            view.setVisibility(View.VISIBLE);
            activity.onManualPanelShown(true);
        } else {
            // INVISIBLE keeps the panel's space, so the layout does not move when returning to the
            // default.
            view.setVisibility(View.INVISIBLE);
            activity.onManualPanelShown(false);
        }
    }
}
