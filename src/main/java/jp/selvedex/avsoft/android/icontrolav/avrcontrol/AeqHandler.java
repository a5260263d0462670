package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * The AEQ reply (the equalizer, 0 off, 1 on): equalizerCode, which the AEQ set form and the status
 * screen read, is stored as a byte from the parsed argument. N/A leaves it as it was; listeners
 * still get onEqStatus while connected.
 */
final class AeqHandler extends CommandHandler2 {
    final AvrController2 owner;

    AeqHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.equalizerCode = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onEqStatus();
            }
        }
    }
}
