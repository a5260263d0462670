/*
 * Reads a four-character reply whose value sits in the two digits at index 2 and converts it to a
 * level of 6 minus the value. The result is stored in the device status's treble field, and
 * listeners get onTrebleChanged only while the owner is connected and has a listener list.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class BassHandler extends CommandHandler2 {
    // コンストラクタ
    BassHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        if( normalized.length() == 4 ) {
            // A value that cannot be parsed becomes -1 and is dropped by the check below.
            int bass = AvScalerDevice.parseIntOrDefault(normalized.substring(2, 4), -1);
            if( bass >= 0 ) {
                // For example, "BA04" gives 6 - 4 = 2. Values above 12 fall outside -6 to 6 and
                // leave the status unchanged.
                bass = 6 - bass;
                if( bass < -6 || bass > 6 ) {
                    ;
                } else {
                    owner.getDevice().status.treble = bass;
                    if( owner.connected && owner.items != null ) {
                        for( AvrListener l : (List<AvrListener>) owner.items ) {
                            l.onTrebleChanged();
                        }
                    }
                }
            }
        }
    }

    final AvScalerDevice owner;
    
}
