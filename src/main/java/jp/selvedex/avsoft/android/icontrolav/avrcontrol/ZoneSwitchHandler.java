/*
 * Reads the character after the three-character prefix into a channel id and derives
 * status.powerState from it. It then reports the id via onChannelChanged, and either advances
 * owner.state or notifies listeners with onPowerStateChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ZoneSwitchHandler extends CommandHandler2 {
    final AvrController owner;

    ZoneSwitchHandler(AvrController owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() > 3) {
            // A character that does not parse gives -1; only 0 sets powerState to 1, so "1" and -1
            // both give 0.
            int channelId = AvrController.parseIntOrDefault(response.substring(3, 4), -1);
            this.owner.getDevice().status.powerState = channelId == 0 ? (byte) 1 : (byte) 0;
            this.owner.onChannelChanged(channelId);
            if (!this.owner.connected) {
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
