/*
 * Reads the single digit after a three-character prefix and keeps the main on/off status at 0, 1
 * or 2, then passes 2 to each listener's onParamChanged while connected. Replies of the wrong
 * length, non-numeric replies and other digits leave the status untouched and notify nobody.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class MainOnOffParser extends CommandHandler2 {
    final AvrDevice owner;

    MainOnOffParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        // enabled records whether the digit was accepted; it gates both the status write and the
        // notification.
        boolean enabled = false;
        byte power = 1;

        if (response.length() != 4) {
            return;
        }

        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, response.length()), -1);

        if (parsed >= 0) {
            switch (parsed) {
                case 0:
                    enabled = true;
                    power = 0;
                    break;

                case 1:
                    enabled = true;
                    power = 1;
                    break;

                case 2:
                    enabled = true;
                    power = 2;
                    break;

                default:
                    enabled = false;
                    power = 0;
                    break;
            }

            if (enabled) {
                // A repeated value skips the write, but listeners are still told, since
                // notification depends only on enabled.
                if (power != owner.getDevice().status.mainOnOff) {
                    owner.getDevice().status.mainOnOff = power;
                }
            }
        }

        if (enabled) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(2);
                    }

                    return;
                }
            }
        }
    }
}
