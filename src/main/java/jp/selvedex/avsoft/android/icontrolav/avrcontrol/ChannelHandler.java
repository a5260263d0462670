/*
 * Takes the two digits at index 2 of a four-character reply and stores them as the device status's
 * channel. The value must lie in the settings' bassRange, and listeners get onChannelChanged only
 * while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ChannelHandler extends CommandHandler2 {
    // コンストラクタ
    ChannelHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        if( normalized.length() == 4 ) {
            // For example, "YV07" gives 7. A parse failure gives -1, which is stored only if
            // bassRange contains it.
            int channel = AvScalerDevice.parseIntOrDefault(normalized.substring(2, 4), -1);
            if( owner.getSettings().bassRange.contains(channel) ) {
                // Narrowed to a byte for the status field.
                owner.getDevice().status.channel = (byte) channel;
                if( owner.connected && owner.items != null ) {
                    for( AvrListener l : (List<AvrListener>) owner.items ) {
                        l.onChannelChanged();
                    }
                }
            }
        }
    }

    final AvScalerDevice owner;
}
