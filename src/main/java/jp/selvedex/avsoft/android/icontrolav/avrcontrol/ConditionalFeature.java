/*
 * Feature that checks support by sending its command string to the owner's device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ConditionalFeature
implements Feature
{
    final DeviceFeatureSet owner;
    final String commandCode;

    ConditionalFeature(DeviceFeatureSet owner, String cmd) {
        this.owner = owner;
        this.commandCode = cmd;
    }

    @Override
    public final boolean isAvailableWhileOff() {
        return true;
    }

    @Override
    public final boolean isSupported() {
        boolean disconnected;
        AvrController device;
        device = this.owner.getDevice();
        // Reports false when the owner has no device or isConnected() returns true; otherwise it
        // sends the command and returns what sendCommand returns. The device is fetched again
        // because the weak reference may clear in between.
        disconnected = device == null ? true : device.isConnected();
        if (disconnected) {
            return false;
        }
        AvrController target = this.owner.getDevice();
        boolean success = target == null ? false : target.sendCommand(this.commandCode);

        return success;
    }
}
