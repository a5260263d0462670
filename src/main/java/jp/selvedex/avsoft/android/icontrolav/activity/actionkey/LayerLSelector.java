package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;

/**
 * Used by slotR of the receiver face. Resolves to the center control.
 */
final class LayerLSelector extends ControlActionState {
    final ReceiverFaceState owner;

    LayerLSelector(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    final Control resolveState(ControlSet controlSet) {
        return controlSet.getCenter();
    }
}
