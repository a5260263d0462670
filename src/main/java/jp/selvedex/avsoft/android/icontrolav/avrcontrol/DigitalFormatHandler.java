/*
 * Reads the single digit after a three-character prefix, converts it to the status ssaFlag, and
 * calls onSsaFlagChange on each listener when the receiver is connected and has a listener list.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class DigitalFormatHandler extends CommandHandler2 {
    final AvrDevice receiver;

    DigitalFormatHandler(AvrDevice receiver, String pattern) {
        super(pattern);
        this.receiver = receiver;
    }

    @Override
    public void handle(String response) {
        // response layout: prefix + position 3
        if (response.length() <= 3) {
            return;
        }

        final int wireFlag = AvrDevice.parseIntOrDefault(response.substring(3, 4), -1);
        // This is the inverse of querySsa and setSsaFlag: wire digit 2 becomes flag 1. Digit 1,
        // any other digit, or an unparsable character gives -1, and the response is dropped.
        final int mappedFlag = switch (wireFlag) {
            case 0 -> 0;
            case 2 -> 1;
            default -> -1;
        };

        if (-1 == mappedFlag) {
            return;
        }

        // The flag is stored even while disconnected; only the listener notification depends on
        // the connection.
        receiver.getDevice().status.ssaFlag = (byte) mappedFlag;
        if (!receiver.connected || receiver.items == null) {
            return;
        }

        for (AvrListener listener : (List<AvrListener>) receiver.items) {
            listener.onSsaFlagChange();
        }
    }
}
