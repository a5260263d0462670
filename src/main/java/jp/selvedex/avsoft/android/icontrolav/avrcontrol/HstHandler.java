/*
 * Stores the parsed argument as status.inputLevel and calls onHstChanged on each listener while
 * connected; N/A leaves it unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class HstHandler extends CommandHandler2 {
    final AvrController2 owner;

    HstHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // Unlike the byte fields set by the sibling handlers, inputLevel takes the full int
            // with no cast.
            this.owner.getDevice().status.inputLevel = AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onHstChanged();
            }
        }
    }
}
