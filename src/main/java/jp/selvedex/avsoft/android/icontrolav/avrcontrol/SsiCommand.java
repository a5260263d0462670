/*
 * Handles SSI replies by storing the quoted text as status.ssiText, then either advancing the
 * PowerState task when not connected or notifying listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class SsiCommand extends CommandHandler2 {
    final Fy16Receiver owner;

    SsiCommand(Fy16Receiver receiver, String prefix) {
        super(prefix);
        this.owner = receiver;
    }

    @Override
    public final void handle(String response) {
        if(response.length() < 5) {
            return;
        }

        // Drops the first four characters and the last one, so SSI"0-000-000-000-000" gives
        // 0-000-000-000-000; text holding # or * is not stored, but the follow-up below still
        // runs.
        response = response.substring(4, response.length() - 1);
        if(response.indexOf("#") == -1 && response.indexOf("*") == -1) {
            this.owner.getDevice().status.ssiText = response;
        }

        if(!this.owner.connected) {
            this.owner.powerState.advance();
        }
        else if(this.owner.items != null) {
            for(AvrListener listener : (List<AvrListener>) this.owner.items) {
                listener.onSoftwareVersionChanged();
            }
        }
    }
}
