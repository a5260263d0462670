/*
 * Reads the reply's digit at index 3 as 0 or 1, stores it as the device status vht, and tells
 * listeners about it while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class AtParamHandler extends CommandHandler2 {
    final AvScalerDevice owner;

    AtParamHandler(final AvScalerDevice owner, final String code) {
        super(code);
        this.owner = owner;
    }

    @Override
    public final void handle(final String resp) {
        byte value;
        value = AvScalerDevice.parseBit(resp, 3);
        // For a reply such as "VHT1" the value is 1. A missing digit or any other digit gives -1,
        // which leaves the status unchanged.
        if (-1 != value) {
            owner.getDevice().status.vht = value;
            // Only listener notification depends on the connection and list checks. The value is
            // stored either way.
            if (owner.connected)
                if (null != owner.items)
                    for (final AvrListener l : (List<AvrListener>) owner.items)
                        l.onVhtChanged();
        }
    }
}
