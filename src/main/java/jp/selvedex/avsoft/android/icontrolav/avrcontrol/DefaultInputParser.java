/*
 * Accepts a four-character reply whose last character is 0 or 1, stores that value as defaultInput
 * and passes 0 to onParamChanged on each listener while connected. Any other digit, length or
 * non-numeric reply is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class DefaultInputParser extends CommandHandler2 {
    final AvrDevice owner;

    DefaultInputParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        // dispatch both marks the digit as accepted and decides whether listeners are notified.
        boolean dispatch = false;

        if (response.length() != 4) {
            return;
        }

        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, response.length()), -1);

        if (parsed >= 0) {
            switch (parsed) {
                case 0:
                case 1:
                    dispatch = true;
                    break;

                default:
                    dispatch = false;
                    break;
            }

            if (dispatch) {
                byte value = (byte) parsed;

                // The stored value is rewritten only when it differs, yet listeners are told about
                // repeated values too.
                if (value != owner.getDevice().status.defaultInput) {
                    owner.getDevice().status.defaultInput = value;
                }
            }
        }

        if (dispatch) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(0);
                    }

                    return;
                }
            }
        }
    }
}
