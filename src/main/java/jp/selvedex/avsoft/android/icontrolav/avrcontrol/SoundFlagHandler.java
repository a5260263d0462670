/*
 * Sets status.soundFlag from the reply and calls onSoundFlagChanged on each listener while
 * connected; an N/A argument leaves the flag unchanged but still notifies.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;

final class SoundFlagHandler extends CommandHandler2 {
    final AvrController2 owner;

    SoundFlagHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            AvrStatus systemStatus = this.owner.getDevice().status;
            // Compared on the low byte: a parsed 1 or 257 gives true, while 0, 2 or 255 give
            // false.
            boolean z = ((byte) AvrController2.parseHex(responseArgument)) == (byte) 1;
            systemStatus.soundFlag = z;
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onSoundFlagChanged();
            }
        }
    }
}
