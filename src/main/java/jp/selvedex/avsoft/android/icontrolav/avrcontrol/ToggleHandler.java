/*
 * Inverts the reply's state digit before storing it: 0 becomes 1, 1 becomes 0, and any other digit
 * is dropped. Listeners get onZone3PowerChanged only while the owner is connected and has a
 * listener list.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * Stores zone 3's power (BPR, as APR holds zone 2's) from a response whose state digit sits at index 3.
 */
final class ToggleHandler extends CommandHandler2 {
    // コンストラクタ
    ToggleHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        // A length greater than 3 makes sure index 3 exists.
        if( normalized.length() >  3 ) {
            int state;
            // For example, "BPR0" stores 1, which undoes the inversion queryBypass applies when it
            // builds the reply.
            switch( AvScalerDevice.parseIntOrDefault(normalized.substring(3, 4), -1) ) {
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
                owner.getDevice().status.zone3Power = (byte)state;
                if( owner.connected && owner.items != null ) {
                    for( AvrListener l : (List<AvrListener>) owner.items ) {
                        l.onZone3PowerChanged();
                    }
                }
            }
        }
    }

    final AvScalerDevice owner;
}
