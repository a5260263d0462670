/*
 * State for the receiver face's slotE; its resolveState returns the auto power adjust control from
 * the given ControlSet, and it keeps the face as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class AutoPowerAdjustState extends ControlActionState {
    final ReceiverFaceState owner;

    AutoPowerAdjustState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getAutoPowerAdjust();
    }
}
