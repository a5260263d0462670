package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * Responses must be at least three characters, or substring(3) throws. N/A keeps the previous
 * displayMode; listeners are notified either way while connected.
 */
final class DisplayModeHandler extends CommandHandler2 {
    final AvrController2 owner;

    DisplayModeHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.displayMode = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onDisplayModeChanged();
            }
        }
    }
}
