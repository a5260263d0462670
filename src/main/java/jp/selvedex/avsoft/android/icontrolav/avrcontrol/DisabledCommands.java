/*
 * Capability profile that answers every slot with a fixed permitted or forbidden value instead of
 * a command object, so asking any slot sends nothing. The permitted slots are exactly those for
 * which BluetoothCommands builds a command. The forbidden slots H, L through P, U and W through Y
 * are the same slots that BluetoothCommands forbids.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class DisabledCommands implements CapabilityProfile {
    final AvrDevice receiver;

    DisabledCommands(AvrDevice receiver) {
        this.receiver = receiver;
    }

    @Override
    public Capability capabilityA() {
        // Slots A through G are all permitted, matching the commands numbered 10 to 14, 25 and 26
        // in BluetoothCommands.
        return permitted;
    }

    @Override
    public Capability capabilityB() {
        return permitted;
    }

    @Override
    public Capability capabilityC() {
        return permitted;
    }

    @Override
    public Capability capabilityD() {
        return permitted;
    }

    @Override
    public Capability capabilityE() {
        return permitted;
    }

    @Override
    public Capability capabilityF() {
        return permitted;
    }

    @Override
    public Capability capabilityG() {
        return permitted;
    }

    @Override
    public Capability capabilityH() {
        // H is the only slot from A to K that is forbidden.
        return forbidden;
    }

    @Override
    public Capability capabilityI() {
        return permitted;
    }

    @Override
    public Capability capabilityJ() {
        return permitted;
    }

    @Override
    public Capability capabilityK() {
        return permitted;
    }

    @Override
    public Capability capabilityL() {
        // L through P form the longest run of forbidden slots.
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
        // Q through T are permitted, matching the BluetoothCommands codes 21 to 24.
        return permitted;
    }

    @Override
    public Capability capabilityR() {
        return permitted;
    }

    @Override
    public Capability capabilityS() {
        return permitted;
    }

    @Override
    public Capability capabilityT() {
        return permitted;
    }

    @Override
    public Capability capabilityU() {
        // U breaks the run between T and V, just as it does in BluetoothCommands.
        return forbidden;
    }

    @Override
    public Capability capabilityV() {
        return permitted;
    }

    @Override
    public Capability capabilityW() {
        // W, X and Y close the profile as forbidden.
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
