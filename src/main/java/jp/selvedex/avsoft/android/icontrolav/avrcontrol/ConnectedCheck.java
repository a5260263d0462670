package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Condition task that is met only when the owner is ready and flag 1 of the owner is on.
 */
final class ConnectedCheck extends CommandTask {
    final AvrDevice owner;

    ConnectedCheck(AvrDevice owner, AvrController controller) {
        super(controller);
        this.owner = owner;
    }

    @Override
    final boolean evaluate(int tag) {
        // The tag argument is ignored.
        return (owner.isReady()) &&
                (owner.dispatch(1));
    }
}
