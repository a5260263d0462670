/*
 * Handles ARB replies: the text after the three-letter prefix is parsed into a Toggle, stored as
 * the device status level, and reported to listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;

final class ArbCommand extends CommandHandler2 {
    final Fy16Receiver owner;

    ArbCommand(Fy16Receiver receiver, String prefix) {
        super(prefix);
        this.owner = receiver;
    }

    @Override
    public final void handle(String response) {
        Toggle toggle = Toggle.fromValue(Fy16Receiver.parseIntOrDefault(response.substring(3), -1));
        // An unset toggle changes nothing and notifies no one.
        if(toggle.isUnset()) {
            return;
        }

        this.owner.getDevice().status.setLevel(toggle);
        // Status is updated either way; listeners hear of it only while connected.
        if(this.owner.connected && this.owner.items != null) {
            for(AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onToggleChanged(toggle);
            }
        }
    }
}
