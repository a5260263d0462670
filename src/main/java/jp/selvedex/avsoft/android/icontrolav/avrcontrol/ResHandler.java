package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * RES, the ISCP receivers' resolution: the scaling row's AUTO (0) and PURE (1) and the output
 * resolutions after them (the Resolution codes). It is stored where the line receivers' VTC reply
 * (InputCodeParser) stores the same value, and told as video parameter 1, so the video mode screen
 * redraws its scaling row. N/A leaves the value unchanged.
 */
final class ResHandler extends CommandHandler2 {
    final AvrController2 owner;

    ResHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.inputCode = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onParamChanged(1);
            }
        }
    }
}
