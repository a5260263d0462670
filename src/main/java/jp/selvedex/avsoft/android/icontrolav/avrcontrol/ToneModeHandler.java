/*
 * Reads one character of the reply to set info.toneType and, when that value is non-zero,
 * status.toneMode; listeners get onToneModeChanged while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;

final class ToneModeHandler extends CommandHandler2 {
    final AvrController2 owner;

    ToneModeHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        int value;
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // Only the second character of the argument carries the value
            value = AvrController2.parseHex(responseArgument.substring(1, 2));
            if (value == 0) {
                // A zero sets toneType to 1 and leaves toneMode as it was.
                this.owner.getDevice().info.toneType = 1;
            } else {
                this.owner.getDevice().info.toneType = 2;
                AvrStatus systemStatus = this.owner.getDevice().status;
                // Yields 2 only when value is 2; 1, 3 or any other non-zero value gives 0.
                byte b = (value == 1 || value != 2) ? (byte) 0 : (byte) 2;
                systemStatus.toneMode = b;
            }
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onToneModeChanged();
            }
        }
    }
}
