/*
 * Reads the single character at index 2, converts it with AvrDevice.mapPowerState and stores the
 * result as hdmiOutBits, then calls onPowerModeChanged on each listener while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class PowerModeParser extends CommandHandler2 {
    final AvrDevice owner;

    PowerModeParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() < 3) {
            return;
        }

        // A non-numeric character reaches mapPowerState as the -1 default; there is no range check
        // here, so whatever mapPowerState returns is written.
        int parsed = AvrDevice.parseIntOrDefault(response.substring(2, 3), -1);
        owner.getDevice().status.hdmiOutBits = (byte) AvrDevice.mapPowerState(parsed);

        // Listeners are told only while connected, after hdmiOutBits is written.
        if (owner.connected) {
            if (owner.items != null) {
                Iterator<AvrListener> listeners = owner.items.iterator();

                while (listeners.hasNext()) {
                    AvrListener listener = listeners.next();
                    listener.onPowerModeChanged();
                }
            }
        }
    }
}
