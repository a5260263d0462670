/*
 * Polling task whose evaluate ignores its argument and returns the outer controller's isPowerOn
 * result.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class SimpleState extends CommandTask {
    final AvrController owner;

    SimpleState(AvrController controller, AvrController outer) {
        super(controller);
        this.owner = outer;
    }

    @Override
    final boolean evaluate(int value) {
        return this.owner.isPowerOn();
    }
}
