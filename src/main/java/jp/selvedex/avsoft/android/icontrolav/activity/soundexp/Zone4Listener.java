/*
 * Turns zone 4 AVR events into notifications on its Zone4Mode, reading the command manager's
 * current status: an input change becomes a mode notification and a setting change a key
 * notification.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class Zone4Listener extends AvrListener {
    final Zone4Mode owner;

    Zone4Listener(Zone4Mode mode) { owner = mode; }
    
    @Override
    public final void onZone4InputChanged() {
        // The input value is cast to int, and notifyMode treats only 1 as active, so 0 reports
        // inactive.
        owner.notifyMode((int) CommandManager.getInstance()
                .getAvrState().status.zone4Input);
    }
    
    @Override
    public final void onZone4SettingChanged() {
        owner.notifyKey(CommandManager.getInstance()
                .getAvrState().status.zone4Setting);
    }
}
