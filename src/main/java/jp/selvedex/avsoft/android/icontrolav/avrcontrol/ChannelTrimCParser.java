/*
 * Turns the two-digit payload of a five-character reply into a signed level, keeps it in
 * channelTrimC only when it lands in 0–8, and then passes 8 to every listener's onParamChanged
 * while connected. Other lengths, negative parse results and out-of-range levels leave status and
 * listeners alone.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ChannelTrimCParser extends CommandHandler2 {
    final AvrDevice owner;

    ChannelTrimCParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() != 5) {
            return;
        }

        boolean dispatch = false;
        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, response.length()), -1);
        byte value;

        if (parsed >= 0) {
            // The level is sent offset by 50.
            value = (byte) (parsed - 50);

            // Example: "50" gives 0, the lowest accepted; "45" gives -5 and is dropped.
            if (value >= 0
                    && value <= 8) {
                dispatch = true;

                // An equal value skips the write, but dispatch is already true, so listeners are
                // still told.
                if (value != owner.getDevice().status.channelTrimC) {
                    owner.getDevice().status.channelTrimC = value;
                }
            }
        }

        if (dispatch) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(8);
                    }

                    return;
                }
            }
        }
    }
}
