/*
 * Handler for ZV strings that stores a zone 2 volume within DeviceLimits.LIMITS in the device
 * status and notifies listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class VolumeListener
extends CommandHandler2
{
    final AmpCommands owner;
    private final AvrController device;

    VolumeListener(AmpCommands owner, String name, AvrController device) {
        super(name);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void handle(String message) {
        // Only four-character strings are read, using the two digits after ZV: ZV45 gives 45, the
        // same form that adjustVolume and queryVolume attach. A value outside LIMITS is dropped,
        // and listeners run only when the connected flag is set.
        if (message.length() == 4) {
            String digits = message.substring(2, 4);
            int value = AvrCommandDispatcher.parseIntOrDefault(digits, -1);
            if (DeviceLimits.LIMITS.contains(value)) {
                this.device.getDevice().status.zone2Volume = value;
                if (this.device.connected && this.device.items != null) {
                    for (AvrListener listener : (List<AvrListener>)this.device.items) {
                        listener.onZone2VolumeChanged();
                    }
                }
            }
        }
    }
}
