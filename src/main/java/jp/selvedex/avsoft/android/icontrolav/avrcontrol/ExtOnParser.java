/*
 * Takes the digit at index 3 of a four-character reply and stores it as extOn when it is 0, 1 or
 * 2, then calls onExtOnChanged on each listener while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ExtOnParser extends CommandHandler2 {
    final AvrDevice owner;

    ExtOnParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() != 4) {
            return;
        }

        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, 4), -1);
        byte extOn;

        // Every other result, including the -1 passed as default for a non-numeric character,
        // returns before writing, so listeners hear only about accepted values.
        switch (parsed) {
            case 0:
                extOn = 0;
                break;

            case 1:
                extOn = 1;
                break;

            case 2:
                extOn = 2;
                break;

            default:
                return;
        }

        owner.getDevice().status.extOn = extOn;

        if (owner.connected) {
            if (owner.items != null) {
                Iterator<AvrListener> listeners = owner.items.iterator();

                while (listeners.hasNext()) {
                    listeners.next().onExtOnChanged();
                }
            }
        }
    }
}
