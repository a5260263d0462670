/*
 * Reads a single state bit at index 2 and stores it as the device status's tone. Listeners get
 * both onToneChanged and onToggleChanged, and only while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class SourceHandler extends CommandHandler2 {
    // コンストラクタ
    SourceHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        // A result of -1 from parseBit leaves the status and the listeners untouched.
        byte pq = AvScalerDevice.parseBit(normalized, 2);
        if( -1 != pq ) {
            owner.getDevice().status.tone = pq;
            if( owner.connected && owner.items != null ) {
                for( AvrListener l : (List<AvrListener>) owner.items ) {
                    l.onToneChanged();
                    // the sound features' tone screen shows it as its bypass (ToggleListener)
                    l.onToggleChanged();
                }
            }
        }
    }

    final AvScalerDevice owner;
}
