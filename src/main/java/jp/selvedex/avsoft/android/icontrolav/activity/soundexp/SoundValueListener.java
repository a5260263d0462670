/*
 * Callback for a SettingItem value change, given the value before and after.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

public abstract interface SoundValueListener {
    public abstract void onValueChanged(SettingItem item, int oldValue, int newValue);
}
