/*
 * Turns the two-digit payload of a five-character reply into a signed level, keeps it in
 * channelTrimA only when it lands in 0–8, and then passes 6 to every listener's onParamChanged
 * while connected. Other lengths, negative parse results and out-of-range levels change nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ChannelTrimAParser extends CommandHandler2 {
    final AvrDevice owner;

    ChannelTrimAParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() != 5) {
            return;
        }

        boolean flag = false;
        byte level;
        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, response.length()), -1);

        if (parsed >= 0) {
            // The level is sent offset by 50.
            level = (byte) (parsed - 50);

            // Example: a payload of "54" gives 4 and is accepted; "49" gives -1 and is dropped
            // without any notification.
            if (level >= 0
                    && level <= 8) {
                flag = true;

                if (level != owner.getDevice().status.channelTrimA) {
                    owner.getDevice().status.channelTrimA = level;
                }
            }
        }

        if (flag) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(6);
                    }
                }
            }
        }
    }
}
