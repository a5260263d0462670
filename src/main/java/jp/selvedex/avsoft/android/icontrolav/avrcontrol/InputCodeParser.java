/*
 * Turns the two characters after a three-character prefix into a number, maps it through
 * owner.toByteIndex, and stores the result as inputCode when it is non-negative. Accepted values
 * then go to each listener as onParamChanged(1) while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class InputCodeParser extends CommandHandler2 {
    final AvrDevice owner;

    InputCodeParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        boolean dispatch = false;

        if (response.length() != 5) {
            return;
        }

        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, response.length()), -1);

        if (parsed >= 0) {
            byte value = owner.toByteIndex(parsed);
            // A negative result from toByteIndex is treated as an unknown code, so neither the
            // status nor any listener changes.
            if (value >= 0) {
                dispatch = true;
            }

            if (dispatch) {
                if (value != owner.getDevice().status.inputCode) {
                    owner.getDevice().status.inputCode = value;
                }
            }
        }

        if (dispatch) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(1);
                    }

                    return;
                }
            }
        }
    }
}
