/*
 * Reads a three-character reply whose single digit at index 2 must be 0, 1 or 2 and stores it as
 * the device status's inputState. Listeners get onInputStateChanged only while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ModeHandler extends CommandHandler2 {
    // コンストラクタ
    ModeHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        // Any other length is ignored.
        if( normalized.length() == 3 ) {
            int mode;
            switch( AvScalerDevice.parseIntOrDefault(normalized.substring(2, 3), -1) ) {
            default:
                // A digit outside 0 to 2, or a parse failure (-1), returns with nothing stored.
                return;
            case 0:
                mode = 0;
                break;
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            }
            owner.getDevice().status.inputState = (byte)mode;
            if( owner.connected && owner.items != null ) {
                for( AvrListener l : (List<AvrListener>) owner.items ) {
                    l.onInputStateChanged();
                }
            }
        }
    }

    final AvScalerDevice owner;
}
