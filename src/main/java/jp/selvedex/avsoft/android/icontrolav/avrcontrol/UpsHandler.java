package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * Listeners get onLevelChanged with 18, the same callback HbtHandler calls with 1. The
 * stored speakerLevel is cast to byte, keeping only eight bits.
 */
final class UpsHandler extends CommandHandler2 {
    final AvrController2 owner;

    UpsHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.speakerLevel = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onLevelChanged(18);
            }
        }
    }
}
