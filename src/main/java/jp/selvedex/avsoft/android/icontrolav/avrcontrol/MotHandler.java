/*
 * Stores the reply argument as status.crossover and notifies listeners via onMotChanged while
 * connected, even when the argument is N/A and nothing was stored.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class MotHandler extends CommandHandler2 {
    final AvrController2 owner;

    MotHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // Cast to byte, so only the low eight bits of the parsed value survive.
            this.owner.getDevice().status.crossover = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onMotChanged();
            }
        }
    }
}
