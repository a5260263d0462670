/*
 * Takes the digit at index 3 of a four-character reply, stores it as extOff only when it is 0–3,
 * and then calls onExtOffChanged on every listener while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ExtOffParser extends CommandHandler2 {
    final AvrDevice owner;

    ExtOffParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() != 4) {
            return;
        }

        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, 4), -1);
        byte power;

        // A non-numeric character yields the -1 passed as default and, like 4 or above, returns
        // before the status is touched.
        switch (parsed) {
            case 0:
                power = 0;
                break;

            case 1:
                power = 1;
                break;

            case 2:
                power = 2;
                break;

            case 3:
                power = 3;
                break;

            default:
                return;
        }

        // The value is written even if unchanged, so listeners are notified on every accepted
        // reply.
        owner.getDevice().status.extOff = power;

        if (owner.connected) {
            if (owner.items != null) {
                Iterator<AvrListener> listeners = owner.items.iterator();

                while (listeners.hasNext()) {
                    listeners.next().onExtOffChanged();
                }
            }
        }
    }
}
