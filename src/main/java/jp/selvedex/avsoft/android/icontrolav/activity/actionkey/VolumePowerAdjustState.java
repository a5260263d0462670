/*
 * State for the receiver face's slotF, which VideoParameterButton reads; its resolveState returns
 * the volume power adjust control from the given ControlSet.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

final class VolumePowerAdjustState extends ControlActionState {
    final ReceiverFaceState owner;

    VolumePowerAdjustState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getVolumePowerAdjust();
    }
}
