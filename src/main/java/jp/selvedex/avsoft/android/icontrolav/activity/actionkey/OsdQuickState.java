/*
 * State for the receiver face's stateH, built only when AvrController2 is the current command; its
 * resolveState returns the OSD quick control from the given ControlSet.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class OsdQuickState extends ControlActionState {
    final ReceiverFaceState owner;

    OsdQuickState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getOsdQuick();
    }
}
