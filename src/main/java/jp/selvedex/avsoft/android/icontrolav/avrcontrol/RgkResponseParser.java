/*
 * Passes the digit at index 3 of any reply at least four characters long to the status's setMode,
 * then calls onRgkChanged on each listener while the controller is connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class RgkResponseParser extends CommandHandler2 {
    final RgkQuery owner;
    private final AvrController controller;

    RgkResponseParser(RgkQuery owner, String commandCode, AvrController controller) {
        super(commandCode);
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public final void handle(String response) {
        if (response.length() < 4) {
            return;
        }

        // There is no range check here, so a non-numeric character reaches setMode as -1.
        int parsed = AvrCommandDispatcher.parseIntOrDefault(response.substring(3, 4), -1);
        controller.getDevice().status.setMode(parsed);

        if (controller.connected) {
            if (controller.items != null) {
                Iterator<AvrListener> listeners = controller.items.iterator();

                while (listeners.hasNext()) {
                    listeners.next().onRgkChanged();
                }
            }
        }
    }
}
