/*
 * Handles ARC replies by storing the reply number minus 50 as status.arcMode and notifying
 * listeners while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ArcCommand extends CommandHandler2 {
    final Fy16Receiver owner;

    ArcCommand(Fy16Receiver receiver, String prefix) {
        super(prefix);
        this.owner = receiver;
    }

    @Override
    public final void handle(String response) {
        int value = Fy16Receiver.parseIntOrDefault(response.substring(3), -1);
        // Only 50 to 56 pass these two checks, so ARC53 stores 3; anything else, including the -1
        // default, is ignored.
        if(value < 50) {
            return;
        }

        if(value > 56) {
            return;
        }

        this.owner.getDevice().status.arcMode = value - 50;
        if(this.owner.connected && this.owner.items != null) {
            for(AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onArcChanged();
            }
        }
    }
}
