package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * Stores surroundMode as a byte. An N/A reply skips the store, but listeners still get
 * onSurroundModeChanged while connected.
 */
final class SurroundModeHandler extends CommandHandler2 {
    final AvrController2 owner;

    SurroundModeHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.surroundMode = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onSurroundModeChanged();
            }
        }
    }
}
