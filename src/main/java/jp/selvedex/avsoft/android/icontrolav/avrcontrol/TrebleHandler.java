/*
 * Reads a four-character reply whose value sits in the two digits at index 2 and converts it to a
 * level of 6 minus the value. The result is stored in the device status's bass field, and
 * listeners get onBassChanged only while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class TrebleHandler extends CommandHandler2 {
    // コンストラクタ
    TrebleHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        if( normalized.length() == 4 ) {
            // A value that cannot be parsed becomes -1 and is dropped by the check below.
            int treble = AvScalerDevice.parseIntOrDefault(normalized.substring(2, 4), -1);
            if( treble >= 0 ) {
                // For example, "TR08" gives 6 - 8 = -2. Values above 12 fall outside -6 to 6 and
                // are ignored.
                treble = 6 - treble;
                if( treble < -6 || treble > 6 ) {
                    ;
                } else {
                    owner.getDevice().status.bass = treble;
                    if( owner.connected && owner.items != null ) {
                        for( AvrListener l : (List<AvrListener>) owner.items ) {
                            l.onBassChanged();
                        }
                    }
                }
            }
        }
    }

    final AvScalerDevice owner;
}
