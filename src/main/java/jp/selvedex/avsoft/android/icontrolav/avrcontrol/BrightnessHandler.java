/*
 * Stores the argument after the three-character prefix as status.brightness and calls
 * onBrightnessChanged on each listener while connected and items is set.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class BrightnessHandler extends CommandHandler2 {
    final AvrController2 owner;

    BrightnessHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // The byte cast keeps eight bits, so a parsed 255 is stored as -1.
            this.owner.getDevice().status.brightness = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onBrightnessChanged();
            }
        }
    }
}
