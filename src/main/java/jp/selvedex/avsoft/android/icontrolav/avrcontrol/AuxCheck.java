/*
 * Condition task whose evaluate ignores the tag it is given and defers entirely to the owner's
 * dispatch with 0.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class AuxCheck extends CommandTask {
    final AvrDevice owner;

    AuxCheck(AvrDevice owner, AvrController controller) {
        super(controller);
        this.owner = owner;
    }

    @Override
    final boolean evaluate(int tag) {
        return owner.dispatch(0);
    }
}
