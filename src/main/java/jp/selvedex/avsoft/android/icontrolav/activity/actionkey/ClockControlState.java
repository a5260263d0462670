/*
 * State for the receiver face's slotU; its resolveState returns the clock control from the given
 * ControlSet, and it keeps the face as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class ClockControlState extends ControlActionState {
    final ReceiverFaceState owner;

    ClockControlState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getClockControl();
    }
}
