/*
 * Maps each capability slot of the profile either to a numbered command capability or to
 * forbidden. Each call builds a new BluetoothCommand bound to this profile, and nothing is cached
 * between calls. The receiver is read through owner.receiver only when a command's isEnabled runs,
 * not when the slot is asked. Slots H, L through P, U and W through Y are forbidden, which are
 * exactly the slots DisabledCommands forbids.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class BluetoothCommands implements CapabilityProfile {
    /**
     * Receiver that every BluetoothCommand created here sends through; it is set once in the
     * constructor.
     */
    final AvrDevice receiver;

    BluetoothCommands(AvrDevice receiver) {
        this.receiver = receiver;
    }

    @Override
    public Capability capabilityA() {
        // Codes used across the slots are 10 to 16, 19 and 21 to 27; no slot uses 17, 18 or 20.
        return new BluetoothCommand(this, 10);
    }

    @Override
    public Capability capabilityB() {
        return new BluetoothCommand(this, 11);
    }

    @Override
    public Capability capabilityC() {
        // Codes do not follow slot order: C and D take 13 and 14, while E takes 12.
        return new BluetoothCommand(this, 13);
    }

    @Override
    public Capability capabilityD() {
        return new BluetoothCommand(this, 14);
    }

    @Override
    public Capability capabilityE() {
        return new BluetoothCommand(this, 12);
    }

    @Override
    public Capability capabilityF() {
        return new BluetoothCommand(this, 25);
    }

    @Override
    public Capability capabilityG() {
        return new BluetoothCommand(this, 26);
    }

    @Override
    public Capability capabilityH() {
        return forbidden;
    }

    @Override
    public Capability capabilityI() {
        return new BluetoothCommand(this, 16);
    }

    @Override
    public Capability capabilityJ() {
        return new BluetoothCommand(this, 15);
    }

    @Override
    public Capability capabilityK() {
        return new BluetoothCommand(this, 27);
    }

    @Override
    public Capability capabilityL() {
        return forbidden;
    }

    @Override
    public Capability capabilityM() {
        return forbidden;
    }

    @Override
    public Capability capabilityN() {
        return forbidden;
    }

    @Override
    public Capability capabilityO() {
        return forbidden;
    }

    @Override
    public Capability capabilityP() {
        return forbidden;
    }

    @Override
    public Capability capabilityQ() {
        return new BluetoothCommand(this, 21);
    }

    @Override
    public Capability capabilityR() {
        return new BluetoothCommand(this, 22);
    }

    @Override
    public Capability capabilityS() {
        // S and T take 24 and 23, again the reverse of letter order.
        return new BluetoothCommand(this, 24);
    }

    @Override
    public Capability capabilityT() {
        return new BluetoothCommand(this, 23);
    }

    @Override
    public Capability capabilityU() {
        return forbidden;
    }

    @Override
    public Capability capabilityV() {
        return new BluetoothCommand(this, 19);
    }

    @Override
    public Capability capabilityW() {
        return forbidden;
    }

    @Override
    public Capability capabilityX() {
        return forbidden;
    }

    @Override
    public Capability capabilityY() {
        return forbidden;
    }
}
