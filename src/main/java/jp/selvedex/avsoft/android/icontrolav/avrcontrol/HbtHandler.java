package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * The HBT reply (Hi-Bit, 0 off, 1 on), stored as hiBitCode. Listeners get onLevelChanged with 1;
 * UpsHandler calls the same method with 18. N/A leaves hiBitCode unchanged but still
 * notifies.
 */
final class HbtHandler extends CommandHandler2 {
    final AvrController2 owner;

    HbtHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.hiBitCode = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onLevelChanged(1);
            }
        }
    }
}
