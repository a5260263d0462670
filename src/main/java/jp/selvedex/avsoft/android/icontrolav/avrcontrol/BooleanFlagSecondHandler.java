/*
 * Stores the reply as secondBooleanFlag on the device's info rather than its status, then notifies
 * listeners with onSecondBooleanFlagChanged while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class BooleanFlagSecondHandler extends CommandHandler2 {
    final AvrController2 owner;

    BooleanFlagSecondHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // True only when the parsed value's low byte is 1; an N/A argument leaves the flag as
            // it was.
            boolean z = ((byte) AvrController2.parseHex(responseArgument)) == (byte) 1;
            this.owner.getDevice().info.secondBooleanFlag = z;
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onSecondBooleanFlagChanged();
            }
        }
    }
}
