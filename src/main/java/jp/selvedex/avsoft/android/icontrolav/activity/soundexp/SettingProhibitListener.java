/*
 * On a setting selection, logs the item's resource-resolved name and shows the activity's help
 * dialog, but only while the activity's resetRequested flag is set.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.util.Log;

final class SettingProhibitListener implements SoundItemSelectListener {
    final SoundExpActivity activity;
    
    SettingProhibitListener(SoundExpActivity owner) { activity = owner; }
    
    @Override
    public final void onItemSelected(SettingItem item) {
        Log.d("acmeav", "onSettingProhibit("+item.getName(activity.getResources())+")");
        if (activity.resetRequested) activity.showDialog(SoundExpActivity.helpDialogId);
    }
}
