/*
 * Redraws the tone screen after a tone change: it checks the radio button for the tone index and
 * shows the bass group, the treble group, both or neither. The pending setting's name decides
 * first, with Bass showing only bass and Treble only treble. For any other name both show when the
 * tone index is not 0. A shown group takes its slider position and number from the shared bass or
 * treble index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ToneValueListener
        implements SoundValueListener {
    final SoundSettingToneActivity activity;

    ToneValueListener(SoundSettingToneActivity activity) {
        this.activity = activity;
    }

    public final void onValueChanged(SettingItem item, int oldValue, int newValue) {
        int selectedIndex = SoundExpManager.tone.getIndex();
        ((RadioGroup)activity.findViewById(R.id.radiogroup)).check(selectedIndex);
        boolean showTone1 = false;
        boolean showTone2 = false;
        // Compared with the resolved resource text; with another name both groups are hidden at
        // tone index 0 and both shown at index 1.
        if(SoundSettingToneActivity.pendingSetting.getName(activity.getResources()).equals("Bass"))
            showTone1 = true;
        else
        if(SoundSettingToneActivity.pendingSetting.getName(activity.getResources()).equals("Treble"))
            showTone2 = true;
        else
        if(selectedIndex != 0) {
            showTone1 = true;
            showTone2 = true;
        }
        if(showTone1) {
            // GONE takes the group out of the layout; slider and label both
            // show the raw index.
            activity.findViewById(R.id.grp_bass).setVisibility(View.VISIBLE);
            ((SliderView)activity.findViewById(R.id.seekbar_bass)).setValue(SoundExpManager.bass.getIndex());
            ((TextView)activity.findViewById(R.id.value_bass)).setText("" + SoundExpManager.bass.getIndex());
        } else {
            activity.findViewById(R.id.grp_bass).setVisibility(View.GONE);
        }
        if(showTone2) {
            activity.findViewById(R.id.grp_treble).setVisibility(View.VISIBLE);
            ((SliderView)activity.findViewById(R.id.seekbar_treble)).setValue(SoundExpManager.treble.getIndex());
            ((TextView)activity.findViewById(R.id.value_treble)).setText("" + SoundExpManager.treble.getIndex());
        } else {
            activity.findViewById(R.id.grp_treble).setVisibility(View.GONE);
        }
    }
}
