/*
 * Handles a prohibited setting selection: logs the item's name, asks the item to applyDefault,
 * then shows dialog 1 through the deprecated showDialog.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.util.Log;

@SuppressWarnings("deprecation")
final class ProhibitHandler implements SoundItemSelectListener {
    final SoundSettingBaseActivity setting;

    ProhibitHandler(SoundSettingBaseActivity setting) {
        this.setting = setting;
    }

    @Override
    public final void onItemSelected(SettingItem item) {
        Log.d("pioneer", "onSettingProhibit(" + item.getName(setting.getResources()) + ")");
        item.applyDefault();
        setting.showDialog(1);
    }
}
