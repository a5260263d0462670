package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ListeningModeInfo;

/**
 * Stores surroundMode as a byte, and the NRI's name for it. An N/A reply skips the store, but listeners still get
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
            // The name shown is that of the NRI's listening mode with this code.
            for (Object mode : this.owner.getDevice().info.getNriInfo().getListeningModes()) {
                if (((ListeningModeInfo) mode).getCode().equalsIgnoreCase(responseArgument)) this.owner.getDevice().status.listeningModeStatus.displayName = ((ListeningModeInfo) mode).getName();
            }
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onSurroundModeChanged();
            }
        }
    }
}
