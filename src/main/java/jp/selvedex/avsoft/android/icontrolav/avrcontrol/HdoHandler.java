package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * The HDMI output reply (HDO): its value is the main output bits (1 main, 2 sub, 3 both).
 * Responses must be at least three characters, or substring(3) throws. N/A keeps the previous
 * value; listeners are notified either way while connected.
 */
final class HdoHandler extends CommandHandler2 {
    final AvrController2 owner;

    HdoHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.hdmiOutBits = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onHdmiOutputChanged();
            }
        }
    }
}
