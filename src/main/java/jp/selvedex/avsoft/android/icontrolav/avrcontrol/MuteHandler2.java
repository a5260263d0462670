/*
 * Stores the parsed argument as status.muteState, then calls onMuteChanged and
 * onMainZoneMuteChanged on each listener while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class MuteHandler2 extends CommandHandler2 {
    final AvrController2 owner;

    MuteHandler2(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        if (!responseArgument.equals("N/A")) {
            this.owner.getDevice().status.muteState = (byte) AvrController2.parseHex(responseArgument);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                // Both callbacks run for one listener before the next listener is reached, and
                // both fire even when N/A left muteState unchanged.
                listener.onMuteChanged();
                listener.onMainZoneMuteChanged();
            }
        }
    }
}
