/*
 * Turns the two-digit payload of a five-character reply into a signed level, keeps it as
 * subwooferLevel when it lies between -4 and 4, and passes 3 to every listener's onParamChanged
 * while connected. Other lengths, negative parse results and levels outside that range change
 * nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class SubwooferLevelParser extends CommandHandler2 {
    final AvrDevice owner;

    SubwooferLevelParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        if (response.length() != 5) {
            return;
        }

        boolean enabled = false;
        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, response.length()), -1);
        byte level;

        if (parsed >= 0) {
            // The level is sent offset by 50.
            level = (byte) (parsed - 50);

            // Example: "46" gives -4, the lowest accepted; "55" gives 5 and is dropped.
            if (level >= -4
                    && level <= 4) {
                enabled = true;

                // Unchanged values skip the write but still notify, since enabled is already true.
                if (level != owner.getDevice().status.subwooferLevel) {
                    owner.getDevice().status.subwooferLevel = level;
                }
            }
        }

        if (enabled) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(3);
                    }
                }
            }
        }
    }
}
