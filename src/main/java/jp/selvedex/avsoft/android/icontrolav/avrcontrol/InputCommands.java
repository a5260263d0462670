/*
 * Capability profile for commands that send a list: only slots G, K, N and O produce command
 * objects, and every other slot returns forbidden. Each of those four is a new InputControlCommand
 * subclass bound to this profile. When its isEnabled runs, it reads status.inputControl through
 * owner.receiver, lets the subclass fill a new ListItem, and sends that item with sendItem.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class InputCommands implements CapabilityProfile {
    final AvrDevice receiver;

    InputCommands(AvrDevice receiver) {
        this.receiver = receiver;
    }

    @Override
    public Capability capabilityA() {
        // Slots A through F are all forbidden here, although BluetoothCommands numbers them and
        // DisabledCommands permits them.
        return forbidden;
    }

    @Override
    public Capability capabilityB() {
        return forbidden;
    }

    @Override
    public Capability capabilityC() {
        return forbidden;
    }

    @Override
    public Capability capabilityD() {
        return forbidden;
    }

    @Override
    public Capability capabilityE() {
        return forbidden;
    }

    @Override
    public Capability capabilityF() {
        return forbidden;
    }

    @Override
    public Capability capabilityG() {
        // G gets a replace command here. The same slot is code 26 in BluetoothCommands and
        // permitted in DisabledCommands.
        return new ReplaceDemoItemsCommand(this);
    }

    @Override
    public Capability capabilityH() {
        return forbidden;
    }

    @Override
    public Capability capabilityI() {
        return forbidden;
    }

    @Override
    public Capability capabilityJ() {
        return forbidden;
    }

    @Override
    public Capability capabilityK() {
        // K gets a refresh command. The same slot is code 27 in BluetoothCommands.
        return new RefreshDemoItemsCommand(this);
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
        // N and O are forbidden in both BluetoothCommands and DisabledCommands. Among the three
        // profiles shown, this is the only one that builds commands for them.
        return new UpdateDemoItemsCommand(this);
    }

    @Override
    public Capability capabilityO() {
        // O resets the list. A fresh ResetDemoItemsCommand is built on each call.
        return new ResetDemoItemsCommand(this);
    }

    @Override
    public Capability capabilityP() {
        return forbidden;
    }

    @Override
    public Capability capabilityQ() {
        return forbidden;
    }

    @Override
    public Capability capabilityR() {
        return forbidden;
    }

    @Override
    public Capability capabilityS() {
        return forbidden;
    }

    @Override
    public Capability capabilityT() {
        return forbidden;
    }

    @Override
    public Capability capabilityU() {
        return forbidden;
    }

    @Override
    public Capability capabilityV() {
        return forbidden;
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
