/*
 * Holds a line range tied to its owning InputControlStatus and always reports itself invalid.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

final class InputControlLinkedLineInfo extends InputControlLineInfo {

    final InputControlStatus status;

    InputControlLinkedLineInfo(final InputControlStatus status, final int first, final int last) {
        // The base receives 1 as first, this first as last and this last as count. For example,
        // arguments 6 and 5 give range 1 to 6 with count 5.
        super(1, first, last);
        this.status = status;
    }

    @Override
    final boolean isValid() {
        return false;
    }
}
