/*
 * Turns zone 3 AVR events into notifications on its Zone3Mode, reading the command manager's
 * current status: an input change becomes a mode notification and a setting change a key
 * notification.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class Zone3Listener extends AvrListener {
    final Zone3Mode owner;
    
    Zone3Listener(Zone3Mode mode) { owner = mode; }

    @Override
    public final void onZone3InputChanged() {
        // The input value is cast to int, and notifyMode treats only 1 as active.
        owner.notifyMode((int) CommandManager.getInstance()
                .getAvrState().status.zone3Input);
    }

    @Override
    public final void onZone3SettingChanged() {
        owner.notifyKey(CommandManager.getInstance()
                .getAvrState().status.zone3Setting);
    }
}
