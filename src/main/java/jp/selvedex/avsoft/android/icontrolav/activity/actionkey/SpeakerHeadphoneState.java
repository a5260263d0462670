package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

/**
 * Used by slotT of the receiver face. The speaker level is read on every resolve.
 */
final class SpeakerHeadphoneState extends ControlActionState {
    final ReceiverFaceState owner;

    SpeakerHeadphoneState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        // The speaker control is chosen only when the speaker level is exactly 1. Any other value,
        // including 0, selects headphone power adjust.
        if (CommandManager.getInstance().getAvrState().info.speakerLevel == 1) {
            return controlSet.getSpeaker();
        } else {
            return controlSet.getHeadphonePowerAdjust();
        }
    }
}
