package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Runs only while status.powerState equals 1. Evaluating it sends an SSI request through the selector.
 */
final class PowerState extends CommandTask {
    final Fy16Receiver owner;

    PowerState(Fy16Receiver receiver, AvrController controller) {
        super(controller);
        this.owner = receiver;
    }

    @Override
    final boolean canRun() {
        return this.owner.getDevice().status.powerState == 1;
    }

    @Override
    final boolean evaluate(int value) {
        return this.owner.hasSsi();
    }
}
