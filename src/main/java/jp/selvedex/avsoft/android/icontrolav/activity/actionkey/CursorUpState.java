/*
 * State for the receiver face's slotN, which UpButton reads; its resolveState returns the
 * cursor-up control from the given ControlSet.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class CursorUpState extends ControlActionState {
    final ReceiverFaceState owner;

    CursorUpState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getCursorUp();
    }
}
