/*
 * Handler for Z2MUT strings that decodes the mute digit into status.zone2Mute and notifies
 * listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class MuteStateListener
extends CommandHandler2
{
    final AmpCommands owner;
    private final AvrController device;

    MuteStateListener(AmpCommands owner, String name, AvrController device) {
        super(name);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void handle(String message) {
        // The digit at index 5 follows Z2MUT and is inverted: Z2MUT0 stores 1 and Z2MUT1 stores 0,
        // matching what setZone2Mute attaches. Any other value returns without a change.
        if (message.length() > 5) {
            int state;
            String digit = message.substring(5, 6);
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
            this.device.getDevice().status.zone2Mute = (byte)state;
            // Listeners run only when the connected flag is set and the list exists.
            if (this.device.connected && this.device.items != null) {
                for (AvrListener listener : (List<AvrListener>)this.device.items) {
                    listener.onZone2MuteChanged();
                }
            }
        }
    }
}
