/*
 * Decodes a four-character reply whose last character is a digit, stores that digit as the alt-off
 * status on the owner's device and then tells listeners. Replies of any other length, or with a
 * digit outside 0–5, are dropped before anything is written, so the stored status stays within 0
 * to 5.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class AltOffParser extends CommandHandler2 {
    final AvrDevice owner;

    AltOffParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() != 4) {
            return;
        }

        // Index 3 is the only payload character; a non-numeric one yields the -1 passed as default
        // and falls through to the default case.
        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, 4), -1);
        byte altOff;

        switch (parsed) {
            case 0:
                altOff = 0;
                break;

            case 1:
                altOff = 1;
                break;

            case 2:
                altOff = 2;
                break;

            case 3:
                altOff = 3;
                break;

            case 4:
                altOff = 4;
                break;

            case 5:
                altOff = 5;
                break;

            default:
                return;
        }

        // The status is written even when it already holds this value, and listeners hear about it
        // each time while connected.
        owner.getDevice().status.altOff = altOff;

        if (owner.connected) {
            if (owner.items != null) {
                Iterator<AvrListener> listeners = owner.items.iterator();

                while (listeners.hasNext()) {
                    listeners.next().onAltOffChanged();
                }
            }

        }
    }
}
