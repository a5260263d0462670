/*
 * Callback that receives the SettingItem the user selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

public abstract interface SoundItemSelectListener {
    public abstract void onItemSelected(SettingItem item);
}
