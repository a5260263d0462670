/*
 * Stores the parsed reply argument as status.volumeLevel and calls onVolumeLevelChanged on each
 * listener while connected; N/A skips only the store.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class VolumeLevelHandler extends CommandHandler2 {
    final AvrController2 owner;

    VolumeLevelHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // Narrowed to a byte, so a parsed 130 is stored as -126.
            this.owner.getDevice().status.volumeLevel = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onVolumeLevelChanged();
            }
        }
    }
}
