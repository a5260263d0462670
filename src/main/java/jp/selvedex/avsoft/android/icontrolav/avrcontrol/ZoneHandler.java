/*
 * Takes the two digits at index 3 of a five-character reply and stores them as the device status's
 * zone3Source. The value is kept only when device info has an entry for it, and listeners get
 * onZone3SourceChanged only while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ZoneHandler extends CommandHandler2 {
    // コンストラクタ
    ZoneHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        if( normalized.length() == 5 ) {
            // For example, "Z3F04" gives 4. A parse failure gives -1.
            int zone = AvScalerDevice.parseIntOrDefault(normalized.substring(3, 5), -1);
            if( owner.getDevice().info.getEntry(zone) != null ) {
                // The value is narrowed to a byte, and queryZt reads it back as a source.
                owner.getDevice().status.zone3Source = (byte)zone;
                if( owner.connected && owner.items != null ) {
                    for( AvrListener l : (List<AvrListener>) owner.items ) {
                        l.onZone3SourceChanged();
                    }
                }
            }
        }
    }

    final AvScalerDevice owner;
}
