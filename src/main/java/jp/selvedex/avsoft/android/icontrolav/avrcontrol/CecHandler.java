/*
 * Reads a two-character value from a reply of exactly five characters into status.hdmiCecControl
 * and notifies listeners through onZoneInputChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class CecHandler extends CommandHandler2 {
    final AvrController2 owner;

    CecHandler(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        // Any other length is dropped with no store and no listener call.
        if (response.length() == 5) {
            byte zoneInput;
            // Only characters 3 and 4 are read, so a five-character reply ending in 01 parses
            // "01".
            int soundFlagNumber = AvrController2.parseHex(response.substring(3, 5));
            AvrController2 avrController2;
            // Only 0 and 1 are accepted; anything else is ignored
            switch (soundFlagNumber) {
                case 0:
                    avrController2 = this.owner;
                    zoneInput = (byte) 0;
                    break;
                case 1:
                    avrController2 = this.owner;
                    zoneInput = (byte) 1;
                    break;
                default:
                    // Returning here skips both the store and the notification, so a value such as
                    // 2 leaves the previous setting in place.
                    return;
            }
            avrController2.getDevice().status.hdmiCecControl = zoneInput;
            if (this.owner.connected && this.owner.items != null) {
                for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                    listener.onZoneInputChanged();
                }
            }
        }
    }
}
