package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class LfeHandler extends CommandHandler2 {
    final AvrController2 owner;

    LfeHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        int value;
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            int hex = AvrController2.parseHex(responseArgument);
            // An exact "FF" always becomes 255, whatever parseHex returned for it; parseHex
            // still runs first for every argument.
            if (responseArgument.equals("FF")) {
                value = 255;
            } else {
                value = hex;
            }
            // The value is passed through toLevelIndex before it is stored.
            this.owner.getDevice().status.extOffHandler = AvrController2.toLevelIndex(value);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onLfeChanged();
            }
        }
    }
}
