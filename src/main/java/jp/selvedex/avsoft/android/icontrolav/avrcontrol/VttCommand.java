/*
 * Handles VTT replies by storing the number as status.vttLevel and sending onStatusChanged(18) to
 * listeners while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class VttCommand extends CommandHandler2 {
    final Fy16Receiver owner;

    VttCommand(Fy16Receiver receiver, String prefix) {
        super(prefix);
        this.owner = receiver;
    }

    @Override
    public final void handle(String response) {
        int value = Fy16Receiver.parseIntOrDefault(response.substring(3), -1);
        // Values below 0, including the -1 default, are ignored, while VTT2 stores 2.
        if(value < 0) {
            return;
        }

        this.owner.getDevice().status.vttLevel = value;
        if(this.owner.connected && this.owner.items != null) {
            for(AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onStatusChanged(18);
            }
        }
    }
}
