/*
 * State for the receiver face's slotR; its resolveState returns the center control from the given
 * ControlSet, and it keeps the face as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class CenterControlState extends ControlActionState {
    final ReceiverFaceState owner;

    CenterControlState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getCenter();
    }
}
