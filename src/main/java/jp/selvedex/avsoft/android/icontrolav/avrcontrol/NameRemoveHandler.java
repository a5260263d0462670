/*
 * Passes a reply to the owner's validateVst. Only a reply that validates is parsed into device
 * state with parseVst, and listeners get onVstUpdated only while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class NameRemoveHandler extends CommandHandler2 {
    // コンストラクタ
    NameRemoveHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        // An invalid reply is dropped without parsing or notification.
        if( owner.validateVst(normalized) ) {
            owner.parseVst(normalized);
            if( owner.connected && owner.items != null ) {
                for( AvrListener l : (List<AvrListener>) owner.items ) {
                    l.onVstUpdated();
                }
            }            
        }
    }

    final AvScalerDevice owner;
}
