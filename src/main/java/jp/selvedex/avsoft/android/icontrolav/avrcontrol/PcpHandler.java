/*
 * Records the reply argument as status.inputSource and notifies each listener through onPcpChanged
 * while connected; N/A leaves inputSource as it was.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;

final class PcpHandler extends CommandHandler2 {
    final AvrController2 owner;

    PcpHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        // Declared outside the branch but assigned the same way in both arms; it only points at
        // the device's status.
        AvrStatus systemStatus;
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            // AT is stored as the fixed code 97 instead of being parsed; every other argument goes
            // through parseHex.
            if (responseArgument.equals("AT")) {
                systemStatus = this.owner.getDevice().status;
                systemStatus.inputSource = (byte) 97;
            } else {
                systemStatus = this.owner.getDevice().status;
                // The byte cast keeps eight bits, so a parsed 353 would be stored as 97, the same
                // code as AT.
                systemStatus.inputSource = (byte) AvrController2.parseHex(responseArgument);
            }
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onPcpChanged();
            }
        }
    }
}
