package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * delayTime is a byte, so parsed values above 127 wrap negative. N/A leaves it unchanged;
 * listeners fire regardless while connected. The Auto Phase Control Plus screen reads the same
 * reported delay as phaseIndex (99 until one is reported).
 */
final class DelayTimeHandler extends CommandHandler2 {
    final AvrController2 owner;

    DelayTimeHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.phaseIndex = this.owner.getDevice().status.delayTime = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onDelayTimeChanged();
            }
        }
    }
}
