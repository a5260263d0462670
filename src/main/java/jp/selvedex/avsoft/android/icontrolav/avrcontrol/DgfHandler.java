package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * The DGF reply (the digital filter, 0 slow, 1 sharp, 2 short), stored as digitalFilterCode, which
 * keeps only the low eight bits of the parsed value. N/A is not stored; listeners are notified
 * while connected regardless.
 */
final class DgfHandler extends CommandHandler2 {
    final AvrController2 owner;

    DgfHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.digitalFilterCode = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onTrebleLevelChanged();
            }
        }
    }
}
