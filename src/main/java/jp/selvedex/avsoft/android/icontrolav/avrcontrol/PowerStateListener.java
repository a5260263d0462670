/*
 * Handler for APR strings that decodes the power digit into status.zone2Power and notifies
 * listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class PowerStateListener
extends CommandHandler2
{
    final AmpCommands owner;
    private final AvrController device;

    PowerStateListener(AmpCommands owner, String name, AvrController device) {
        super(name);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void handle(String message) {
        // The digit at index 3 follows APR and is inverted: APR0 stores 1 and APR1 stores 0,
        // matching what setZone2Power and queryPower attach. Any other value returns without a
        // change.
        if (message.length() > 3) {
            int state;
            String digit = message.substring(3, 4);
            int stateCode = AvrCommandDispatcher.parseIntOrDefault(digit, -1);
            switch (stateCode) {
            case 0: {
                state = 1;
                break;
            }
            case 1: {
                state = 0;
                break;
            }
            default: {
                return;
            }
            }
            this.device.getDevice().status.zone2Power = (byte)state;
            // Listeners run only when the connected flag is set and the list exists.
            if (this.device.connected && this.device.items != null) {
                for (AvrListener listener : (List<AvrListener>)this.device.items) {
                    listener.onZone2PowerChanged();
                }
            }
        }
    }
}
