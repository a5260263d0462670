/*
 * Stores the reply argument as status.channelLevel and calls onSprChanged on each listener while
 * connected and items is set.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class SprHandler extends CommandHandler2 {
    final AvrController2 owner;

    SprHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // The byte cast wraps values above 127, so a parsed 200 is stored as -56.
            this.owner.getDevice().status.channelLevel = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onSprChanged();
            }
        }
    }
}
