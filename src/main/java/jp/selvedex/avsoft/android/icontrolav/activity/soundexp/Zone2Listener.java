/*
 * Turns zone 2 AVR events into notifications on its Zone2Mode, reading the command manager's
 * current status: an input change becomes a mode notification and a setting change a key
 * notification.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class Zone2Listener extends AvrListener {
    final Zone2Mode owner;
    
    Zone2Listener(Zone2Mode mode) { owner = mode; }

    @Override
    public final void onZone2InputChanged() {
        // The input value is cast to int, and notifyMode treats only 1 as active.
        owner.notifyMode((int) CommandManager.getInstance()
                .getAvrState().status.zone2Input);
    }

    @Override
    public final void onZone2SettingChanged() {
        owner.notifyKey(CommandManager.getInstance()
                .getAvrState().status.zone2Setting);
    }
}
