/*
 * Turns a radio button choice in a settings row into a new value for that row's item, then has the
 * activity refresh all rows.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

final class SimpleRadioListener
        implements RadioGroup.OnCheckedChangeListener {
    final SoundSettingRow section;

    SimpleRadioListener(SoundSettingRow section) {
        this.section = section;
    }

    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        Log2.log("oncheckedchanged");
        SettingItem item = section.item;
        // The checked view id becomes an option index, and that option's value, not the index,
        // goes to changeValue.
        item.changeValue(item.getOption(SoundSettingSimpleActivity.indexOfRadioId(i)).value);
        section.activity.updateRows();
    }
}
