/*
 * State for the receiver face's slotS, built only when the current command is not AvrController2;
 * its resolveState returns the getStatus control from the given ControlSet.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class ReceiverStatusState extends ControlActionState {
    final ReceiverFaceState owner;

    ReceiverStatusState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getStatus();
    }
}
