/*
 * Turns each StepRange callback into a text command sent through the shared AvrController, and
 * returns whatever sendCommand2 returns. The commands cover volume (VOL plus three digits), input
 * function (FN plus two digits), power (PWR plus one digit), mute (MUT plus one digit) and a fixed
 * SR0000. Volume is kept here as a counter that starts at 0. Power, mute and the current input are
 * read from the device status at call time.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

final class AvrControlCommands implements StepRange {
    final AvrController sender;
    /**
     * Last volume level sent. It only moves one step at a time, and only to values inside the
     * controller's levelRange.
     */
    private int volume;

    private AvrControlCommands(AvrController avrController) {
        this.sender = avrController;
        this.volume = 0;
    }

    AvrControlCommands(AvrController controller, byte b) {
        this(controller);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean isAtMinimum() {
        // Resends the stored level unchanged, zero-padded to three digits: 7 becomes "VOL007".
        return this.sender.sendCommand2(String.format("VOL%03d", Integer.valueOf(this.volume)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean wouldBeAtMinimum(int i) {
        int next;
        // Direction 0 steps up and 1 steps down; any other value returns false without sending.
        switch (i) {
            case 0:
                next = this.volume + 1;
                break;
            case 1:
                next = this.volume - 1;
                break;
            default:
                return false;
        }
        // A step that leaves levelRange is dropped and the old level is sent again. For example,
        // with volume 5 and direction 1, "VOL004" goes out if 4 is in range, otherwise "VOL005".
        if (this.sender.getSettings().levelRange.contains(next)) {
            this.volume = next;
        }
        return this.sender.sendCommand2(String.format("VOL%03d", Integer.valueOf(this.volume)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean isAtMaximum() {
        int i = this.sender.getDevice().status.inputSource;
        // -1 means the device status has no function. Falls back to the main zone's first selectable input, and
        // returns false without sending when there is none.
        if (i == -1) {
            InputFunctionEntry entry = Sources.MAIN_STATE.getInputEntry();
            if (entry == null) {
                return false;
            }
            i = entry.getCode();
        }
        // Input code as two digits, so 3 becomes "FN03".
        return this.sender.sendCommand2(String.format("FN%02d", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean wouldBeAtMaximum(int i) {
        // The caller's code goes out as-is, with no range check.
        return this.sender.sendCommand2(String.format("FN%02d", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean isValidValue(int i) {
        return this.sender.sendCommand2("SR0000");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean canIncrement() {
        int i;
        // Toggles power: a status of 0 sends PWR1, and any other status sends PWR0.
        switch (this.sender.getDevice().status.powerState) {
            case 0:
                i = 1;
                break;
            default:
                i = 0;
                break;
        }
        return this.sender.sendCommand2(String.format("PWR%01d", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean canIncrementTo(int i) {
        // An argument of 1 sends PWR0; any other value sends PWR1.
        return this.sender.sendCommand2(new StringBuilder("PWR").append(i == 1 ? "0" : "1").toString());
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean canDecrement() {
        int i;
        // Toggles mute: a mute code of 1 sends MUT0, and anything else sends MUT1.
        switch (this.sender.getDevice().status.muteCode) {
            case 1:
                i = 0;
                break;
            default:
                i = 1;
                break;
        }
        return this.sender.sendCommand2(String.format("MUT%01d", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public final boolean canDecrementFrom(int i) {
        // An argument of 1 sends MUT0; any other value sends MUT1.
        return this.sender.sendCommand2(new StringBuilder("MUT").append(i == 1 ? "0" : "1").toString());
    }
}
