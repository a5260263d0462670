/*
 * Fills the equalizer status from a fixed 25-character reply: first an overall level from
 * owner.parseWholeStepLevel, then nine band levels from owner.parseHalfStepLevel read at offsets 5
 * through 21, two positions apart. Afterwards it calls onEqChanged on each listener while
 * connected. The status object is updated in place through the owner's device, so anything reading
 * it sees the new levels before listeners are called.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;

final class EqualizerLevelParser extends CommandHandler2 {
    final AvrDevice owner;

    EqualizerLevelParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        // Only exactly 25 characters are accepted; any other length leaves every level unchanged.
        if (response.length() != 25) {
            return;
        }

        FingerEqStatus equalizerStatus = owner.getDevice().status.fingerEqStatus;
        equalizerStatus.level_All = owner.parseWholeStepLevel(response);
        equalizerStatus.level_63Hz = owner.parseHalfStepLevel(response, 5);
        equalizerStatus.level_125Hz = owner.parseHalfStepLevel(response, 7);
        equalizerStatus.level_250Hz = owner.parseHalfStepLevel(response, 9);
        equalizerStatus.level_500Hz = owner.parseHalfStepLevel(response, 11);
        equalizerStatus.level_1kHz = owner.parseHalfStepLevel(response, 13);
        equalizerStatus.level_2kHz = owner.parseHalfStepLevel(response, 15);
        equalizerStatus.level_4kHz = owner.parseHalfStepLevel(response, 17);
        equalizerStatus.level_8kHz = owner.parseHalfStepLevel(response, 19);
        equalizerStatus.level_16kHz = owner.parseHalfStepLevel(response, 21);

        if (owner.connected) {
            if (owner.items != null) {
                Iterator<AvrListener> listeners = owner.items.iterator();

                while (listeners.hasNext()) {
                    AvrListener listener = listeners.next();
                    listener.onEqChanged();
                }
            }
        }
    }
}
