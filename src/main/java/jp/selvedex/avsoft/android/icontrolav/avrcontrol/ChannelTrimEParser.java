/*
 * Turns the two-digit payload of a five-character reply into a signed level, keeps it in
 * channelTrimE only when it lies between -8 and 8, and then passes 10 to every listener's
 * onParamChanged while connected. Unlike trims A to D, negative levels are accepted here.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ChannelTrimEParser extends CommandHandler2 {
    final AvrDevice owner;

    ChannelTrimEParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() != 5) {
            return;
        }

        boolean dispatched = false;
        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, response.length()), -1);
        byte trim;

        if (parsed >= 0) {
            // The level is sent offset by 50.
            trim = (byte) (parsed - 50);

            // Example: "42" gives -8, the lowest accepted; "41" gives -9 and is dropped; "58"
            // gives 8, the highest accepted.
            if (trim >= -8
                    && trim <= 8) {
                dispatched = true;

                // Repeating the stored value skips the write but still notifies.
                if (trim != owner.getDevice().status.channelTrimE) {
                    owner.getDevice().status.channelTrimE = trim;
                }
            }
        }

        if (dispatched) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        listeners.next().onParamChanged(10);
                    }

                    return;
                }
            }
        }
    }
}
