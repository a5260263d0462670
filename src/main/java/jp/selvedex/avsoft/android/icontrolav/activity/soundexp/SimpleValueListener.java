/*
 * Keeps a row's radio group in step with value changes that its SettingItem reports.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

final class SimpleValueListener
        implements SoundValueListener {
    final SoundSettingRow section;

    SimpleValueListener(SoundSettingRow section) {
        this.section = section;
    }

    public final void onValueChanged(SettingItem item, int oldValue, int newValue) {
        Log2.log("onchangebycommand");
        RadioGroup radiogroup = section.getRadioGroup();
        int i = radiogroup.getCheckedRadioButtonId();
        // Does nothing when the matching button is already checked, so a change the user just made
        // does not come back as a second update.
        if(i != SoundSettingSimpleActivity.findRadioId(section.item, newValue)) {
            Log2.log("onchangebycommand 2");
            // Detached so that checking the button does not fire SimpleRadioListener and send the
            // value to the item again; the row's own listener is put back right after.
            radiogroup.setOnCheckedChangeListener(null);
            radiogroup.check(SoundSettingSimpleActivity.findRadioId(section.item, newValue));
            radiogroup.setOnCheckedChangeListener(section.checkListener);
            section.activity.updateRows();
        }
    }
}
