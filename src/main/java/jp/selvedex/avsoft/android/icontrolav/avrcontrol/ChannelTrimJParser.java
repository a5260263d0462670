/*
 * Turns the two-digit payload of a five-character reply into a signed level, keeps it in
 * channelTrimJ only when it lies between -6 and 6, and then passes 15 to every listener's
 * onParamChanged while connected. Other lengths, negative parse results and levels outside that
 * range change nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ChannelTrimJParser extends CommandHandler2 {
    final AvrDevice owner;

    ChannelTrimJParser(AvrDevice owner, String commandCode) {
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
        byte value;

        if (parsed >= 0) {
            // The level is sent offset by 50.
            value = (byte) (parsed - 50);

            // Example: "50" gives 0 and is accepted; "99" gives 49 and is dropped.
            if (value >= -6
                    && value <= 6) {
                dispatched = true;

                if (value != owner.getDevice().status.channelTrimJ) {
                    owner.getDevice().status.channelTrimJ = value;
                }
            }
        }

        if (dispatched) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(15);
                    }

                    return;
                }
            }
        }
    }
}
