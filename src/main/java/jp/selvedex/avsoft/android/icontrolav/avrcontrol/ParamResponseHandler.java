/*
 * Handles six-character responses that carry a two-digit slot and a one-digit value. It writes the
 * pair into the status changeTracker and calls onRemoveInputAt with the slot on each listener when
 * the receiver is connected and has a listener list.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ParamResponseHandler extends CommandHandler2 {
    final AvrDevice receiver;

    ParamResponseHandler(AvrDevice receiver, String pattern) {
        super(pattern);
        this.receiver = receiver;
    }

    @Override
    public void handle(String response) {
        // response layout: prefix + relevant range [3, 6)
        if (response.length() != 6) {
            return;
        }

        final int slotID = AvrDevice.parseIntOrDefault(response.substring(3, 5), -1);
        final int rawValue = AvrDevice.parseIntOrDefault(response.substring(5, 6), -1);

        // A digit that fails to parse arrives here as -1 and is passed to setSlotValue unchanged;
        // the slot is stored before the connection check.
        receiver.getDevice().status.changeTracker.setSlotValue(slotID, rawValue);
        if (!receiver.connected || receiver.items == null) {
            return;
        }

        for (AvrListener listener : (List<AvrListener>) receiver.items) {
            listener.onRemoveInputAt(slotID);
        }
    }
}
