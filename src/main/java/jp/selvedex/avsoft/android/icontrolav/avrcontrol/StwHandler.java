package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * fader is stored as a byte from the parsed argument. N/A skips the store but still triggers
 * onStwChanged while connected.
 */
final class StwHandler extends CommandHandler2 {
    final AvrController2 owner;

    StwHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.fader = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onStwChanged();
            }
        }
    }
}
