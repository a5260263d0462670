/*
 * Turns main-zone AVR events into notifications on its MainZoneMode, reading the command manager's
 * current status: an input change becomes a mode notification and a setting change a key
 * notification.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class MainZoneListener extends AvrListener {
    final MainZoneMode owner;
    
    MainZoneListener(MainZoneMode mode) { owner = mode; }
    
    @Override
    public final void onMainInputChanged() {
        // The input value is cast to int, and notifyMode treats only 1 as active.
        owner.notifyMode((int) CommandManager.getInstance()
                .getAvrState().status.mainInput);
    }

    @Override
    public final void onMainSettingChanged() {
        owner.notifyKey(CommandManager.getInstance()
                .getAvrState().status.mainSetting);
    }
}
