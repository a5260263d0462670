/*
 * Turns the two-digit payload of a five-character reply into a signed level, keeps it in
 * channelTrimH only when it lies between -6 and 6, and then passes 13 to every listener's
 * onParamChanged while connected. Other lengths, negative parse results and levels outside that
 * range change nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ChannelTrimHParser extends CommandHandler2 {
    final AvrDevice owner;

    ChannelTrimHParser(AvrDevice owner, String commandCode) {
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
        byte level;

        if (parsed >= 0) {
            // The level is sent offset by 50.
            level = (byte) (parsed - 50);

            // Example: "56" gives 6, the highest accepted; "43" gives -7 and is dropped.
            if (level >= -6
                    && level <= 6) {
                dispatched = true;

                // An equal value skips the write, but dispatched is already true, so listeners are
                // still told.
                if (level != owner.getDevice().status.channelTrimH) {
                    owner.getDevice().status.channelTrimH = level;
                }
            }
        }

        if (dispatched) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(13);
                    }

                    return;
                }
            }
        }
    }
}
