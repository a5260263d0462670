/*
 * State for the receiver face's slotC; it reports itself enabled in every case.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

final class ConstantTrueState extends NoopModeState {
    final ReceiverFaceState owner;

    ConstantTrueState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
