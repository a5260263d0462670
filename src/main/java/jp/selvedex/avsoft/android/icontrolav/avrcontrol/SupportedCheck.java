/*
 * Task whose evaluate ignores its argument and returns true only when info.enabled is set and
 * dispatch(3) returns true; dispatch is never called when disabled.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class SupportedCheck extends CommandTask {
    final AvrDevice receiver;

    SupportedCheck(AvrDevice receiver, AvrController controller) {
        super(controller);
        this.receiver = receiver;
    }

    @Override
    boolean evaluate(int argument) {
        return receiver.getDevice().info.enabled
                && receiver.dispatch(3);
    }
}
