/*
 * Capability whose isEnabled check sends a command through the owning profile's receiver and
 * returns what sendCommand returns.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class BluetoothCommand extends DefaultCapability {
    final BluetoothCommands owner;
    final int code;

    BluetoothCommand(BluetoothCommands owner, int code) {
        super();
        this.owner = owner;
        this.code = code;
    }

    @Override
    public boolean isEnabled() {
        // Code 10 yields "10BT"; %02d adds a leading zero to any code below 10.
        final String command = String.format("%02dBT", code);
        return owner.receiver.sendCommand(command);
    }
}
