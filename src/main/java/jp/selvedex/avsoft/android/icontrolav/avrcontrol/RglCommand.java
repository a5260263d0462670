/*
 * Handles RGL replies: the number after the prefix becomes a Level that is passed to each
 * listener's onSoftwareUpdateStateChanged while connected; nothing is stored in device status.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import jp.selvedex.avsoft.android.icontrolav.common.Level;

final class RglCommand extends CommandHandler2 {
    final Fy16Receiver owner;

    RglCommand(Fy16Receiver receiver, String prefix) {
        super(prefix);
        this.owner = receiver;
    }

    @Override
    public final void handle(String response) {
        Level level = Level.fromValue(Fy16Receiver.parseIntOrDefault(response.substring(3), -1));
        // Unknown levels are dropped before any listener is called.
        if(level.isUnknown()) {
            return;
        }

        if(this.owner.connected && this.owner.items != null) {
            for(AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onSoftwareUpdateStateChanged(level);
            }
        }
    }
}
