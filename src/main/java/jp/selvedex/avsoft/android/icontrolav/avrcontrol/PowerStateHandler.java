/*
 * Turns a five-character reply into status.powerState: a parsed 1 gives 1, and any other value
 * gives 0.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class PowerStateHandler extends CommandHandler2 {
    final AvrController2 owner;

    PowerStateHandler(AvrController2 owner, String code) {
        super(code);
        this.owner = owner;
    }

    @Override
    public final void handle(String res) {
        if (res.length() == 5) {
            int soundFlagNumber = AvrController2.parseHex(res.substring(3, 5));
            this.owner.getDevice().status.powerState = soundFlagNumber == 1 ? (byte) 1 : (byte) 0;
            if (!this.owner.connected) {
                // While not connected, each valid reply advances owner.state; while connected,
                // listeners get onPowerStateChanged instead. Replies of other lengths do neither.
                this.owner.state.advance();
            }
            if (this.owner.connected && this.owner.items != null) {
                for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                    listener.onPowerStateChanged();
                }
            }
        }
    }
}
