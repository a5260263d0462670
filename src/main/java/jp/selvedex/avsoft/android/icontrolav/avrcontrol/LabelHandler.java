/*
 * Handles an input-name reply. The source code is in the two characters at index 3 and the name
 * runs from index 6 to the end. When the name differs from the entry's current label it becomes
 * the entry's custom name. What happens next depends on the connection: while disconnected the
 * owner's secondaryPage is advanced, and while connected the owner's static state is reset and
 * listeners are told which source changed.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

final class LabelHandler extends CommandHandler2 {
    // コンストラクタ
    LabelHandler(AvScalerDevice owner, String pfx) {
        super(pfx);
        this.owner = owner;
    }
    
    @Override
    public void handle(String normalized) {
        // A reply shorter than five characters yields source -1.
        int source = normalized.length() >= 5 ? 
        					AvScalerDevice.parseIntOrDefault(normalized.substring(3, 5), -1) : -1;
        // A reply with no name part calls initStatic and notifies no one.
        if( normalized.length() < 6 ) {
            owner.initStatic();
        } else {
            // The name starts at index 6, so the character at index 5 is skipped.
            String label = normalized.substring(6);
            InputFunctionEntry function = owner.getDevice().info.getEntry(source);
            // The custom name is set only when the entry exists and the new name differs from its
            // label.
            if( function == null || label == null || label.equals(function.getLabel()) ) {
                // nop
            } else {
                function.setCustomName(label);                
            }
            if( !owner.connected ) {
                // advanceIfCurrent moves on only when source matches the entry it is currently
                // waiting for.
                owner.secondaryPage.advanceIfCurrent(source);
            } else {
                // Listeners get the parsed source even when it is -1.
                owner.resetStatic();
                if( owner.connected && owner.items != null ) {
                    for( AvrListener l : (List<AvrListener>) owner.items ) {
                        l.onInputNameChanged(source);
                    }
                }
            }
        }
    }
    
    final AvScalerDevice owner;
}
