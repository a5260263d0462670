/*
 * State for the receiver face's slotO; its resolveState returns the cursor-down control from the
 * given ControlSet, and it keeps the face as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class CursorDownState extends ControlActionState {
    final ReceiverFaceState owner;

    CursorDownState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getCursorDown();
    }
}
