/*
 * State for the receiver face's slotM; its resolveState returns the cursor-return control from the
 * given ControlSet, and it keeps the face as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class CursorReturnState extends ControlActionState {
    final ReceiverFaceState owner;

    CursorReturnState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getCursorReturn();
    }
}
