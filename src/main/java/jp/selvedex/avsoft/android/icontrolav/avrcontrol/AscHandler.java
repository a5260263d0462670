package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * The ASC reply (the audio scaler mode, 0 auto, 1 manual): stores audioScalerCode from the
 * argument after the three-character prefix. An N/A reply is not stored, yet onAudioScalerStatus
 * still fires while connected.
 */
final class AscHandler extends CommandHandler2 {
    final AvrController2 owner;

    AscHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.audioScalerCode = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onAudioScalerStatus();
            }
        }
    }
}
