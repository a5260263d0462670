/*
 * Stores the reply as the booleanFlag of the owner's status and tells listeners through
 * onBooleanFlagChanged while connected and items is set; an N/A argument skips the store but not
 * the notice.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;

final class BooleanFlagHandler extends CommandHandler2 {
    final AvrController2 owner;

    BooleanFlagHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            AvrStatus systemStatus = this.owner.getDevice().status;
            // Only the low byte counts: a parsed 1 or 257 gives true, and any other byte gives
            // false.
            boolean z = ((byte) AvrController2.parseHex(responseArgument)) == (byte) 1;
            systemStatus.booleanFlag = z;
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onBooleanFlagChanged();
            }
        }
    }
}
