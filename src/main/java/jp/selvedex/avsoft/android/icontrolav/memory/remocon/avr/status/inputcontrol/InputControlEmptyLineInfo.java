/*
 * Supplies a zero-range line info that always reports itself invalid; it backs
 * InputControlLineInfo.EMPTY.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

final class InputControlEmptyLineInfo extends InputControlLineInfo {

    InputControlEmptyLineInfo() {
        super(0, 0, 0);
    }

    @Override
    final boolean isValid() {
        return false;
    }
}
