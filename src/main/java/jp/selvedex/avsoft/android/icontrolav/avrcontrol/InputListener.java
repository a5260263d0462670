/*
 * Handler for Z2F strings that stores a known zone 2 input code in the device status and notifies
 * listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class InputListener
extends CommandHandler2
{
    final AmpCommands owner;
    private final AvrController device;

    InputListener(AmpCommands owner, String name, AvrController device) {
        super(name);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void handle(String message) {
        // Only five-character strings are read, using the two characters after Z2F: Z2F05 gives 5.
        // A code with no entry in the device info changes nothing.
        if (message.length() == 5) {
            String digits = message.substring(3, 5);
            int value = AvrCommandDispatcher.parseIntOrDefault(digits, -1);
            if (this.device.getDevice().info.getEntry(value) != null) {
                this.device.getDevice().status.zone2Input = (byte)value;
                // Listeners are called only when the connected flag is set and the list exists.
                if (this.device.connected && this.device.items != null) {
                    for (AvrListener listener : (List<AvrListener>)this.device.items) {
                        listener.onZone2InputChanged();
                    }
                }
            }
        }
    }
}
