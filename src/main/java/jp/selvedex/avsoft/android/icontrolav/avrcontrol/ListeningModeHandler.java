/*
 * Parses a six-character reply holding a four-digit hex mode at index 2 and stores it as the
 * device status's listeningMode. Listeners get onListeningModeChanged only while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ListeningModeHandler extends CommandHandler2 {
    // コンストラクタ
    ListeningModeHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        if( normalized.length() == 6 ) {
            // For example, "LM001A" parses to 26, the same value queryListeningMode formats.
            int label = AvScalerDevice.parseHex(normalized.substring(2, 6));
            // A negative result from parseHex is ignored.
            if( label >= 0 ) {
                owner.getDevice().status.listeningMode = label;
                if( owner.connected && owner.items != null ) {
                    for( AvrListener l : (List<AvrListener>) owner.items ) {
                        l.onListeningModeChanged();
                    }
                }
            }
        }
    }

    final AvScalerDevice owner;
}
