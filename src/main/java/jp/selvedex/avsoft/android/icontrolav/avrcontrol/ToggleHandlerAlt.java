/*
 * Reads the digit at index 5 of a reply and inverts it into the device status's zone3Mute: 0
 * becomes 1, 1 becomes 0, and any other digit is dropped. Listeners get onZone3MuteChanged only
 * while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ToggleHandlerAlt extends CommandHandler2 {
    // コンストラクタ
    ToggleHandlerAlt(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        // A length greater than 5 makes sure index 5 exists.
        if( normalized.length() > 5 ) {
            int state;
            // For example, "Z3MUT0" stores 1, which undoes queryMute's inversion.
            switch( AvScalerDevice.parseIntOrDefault(normalized.substring(5, 6), -1) ) {
            default:
                state = -1;
                break;
            case 0:
                state = 1;
                break;
            case 1:
                state = 0;
                break;
            }
            if( -1 != state ) {
                owner.getDevice().status.zone3Mute = (byte)state;
                if( owner.connected && owner.items != null ) {
                    for( AvrListener l : (List<AvrListener>) owner.items ) {
                        l.onZone3MuteChanged();
                    }
                }
            }
        }
    }
    
    final AvScalerDevice owner;    
}
