/*
 * The parameterless methods send PWRQSTN, AMTQSTN, MVLQSTN and SLIQSTN and return sendCommand's
 * result. canIncrementTo, canDecrementFrom and wouldBeAtMinimum accept only 0 or 1 and return
 * false for any other value without sending. wouldBeAtMaximum instead passes any value on to the
 * controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Implements StepRange by sending fixed ISCP strings through transport.sendCommand. Input selection
 * is handed to AvrController2.selectMainZoneInput.
 */
final class PowerVolumeSender implements StepRange {

    final AvrController2 transport;

    private PowerVolumeSender(AvrController2 transport2) {
        this.transport = transport2;
    }

    PowerVolumeSender(AvrController2 transport2, byte b) {
        this(transport2);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean isValidValue(int i) {
        // Every int is accepted, even values that canIncrementTo, canDecrementFrom and
        // wouldBeAtMinimum turn down.
        return true;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean canIncrement() {
        return this.transport.sendCommand("PWRQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean canDecrement() {
        return this.transport.sendCommand("AMTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean isAtMinimum() {
        return this.transport.sendCommand("MVLQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean isAtMaximum() {
        return this.transport.sendCommand("SLIQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean canIncrementTo(int i) {
        // 0 sends "PWR00" and 1 sends "PWR01"; a value such as 2 or -1 returns false, and nothing
        // is sent.
        switch (i) {
            case 0:
                return this.transport.sendCommand("PWR00");
            case 1:
                return this.transport.sendCommand("PWR01");
            default:
                return false;
        }
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean canDecrementFrom(int i) {
        // The same 0-or-1 rule applies here, with "AMT00" and "AMT01".
        switch (i) {
            case 0:
                return this.transport.sendCommand("AMT00");
            case 1:
                return this.transport.sendCommand("AMT01");
            default:
                return false;
        }
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean wouldBeAtMaximum(int i) {
        // Any int goes to selectMainZoneInput unchecked, and its boolean is returned directly.
        return AvrController2.selectMainZoneInput(this.transport, i);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StepRange
    public boolean wouldBeAtMinimum(int i) {
        // 0 sends "MVLUP" and 1 sends "MVLDOWN"; other values send nothing and return false.
        switch (i) {
            case 0:
                return this.transport.sendCommand("MVLUP");
            case 1:
                return this.transport.sendCommand("MVLDOWN");
            default:
                return false;
        }
    }
}
