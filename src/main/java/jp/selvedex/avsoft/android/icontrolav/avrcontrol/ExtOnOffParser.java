/*
 * Reads the digit after a three-character prefix of a four-character reply, keeps it as extOnOff
 * when it is 0 through 4, and passes 5 to each listener's onParamChanged while connected. Other
 * digits, other lengths and non-numeric replies leave the status unchanged and notify nobody.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ExtOnOffParser extends CommandHandler2 {
    final AvrDevice owner;

    ExtOnOffParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        // flag marks an accepted digit; power carries the value to store and is only read when
        // flag is set.
        boolean flag = false;
        byte power = 1;

        if (response.length() != 4) {
            return;
        }

        int parsed = AvrDevice.parseIntOrDefault(response.substring(3, response.length()), -1);

        if (parsed >= 0) {
            switch (parsed) {
                case 0:
                    flag = true;
                    power = 0;
                    break;

                case 1:
                    flag = true;
                    power = 1;
                    break;

                case 2:
                    flag = true;
                    power = 2;
                    break;

                case 3:
                    flag = true;
                    power = 3;
                    break;

                case 4:
                    flag = true;
                    power = 4;
                    break;

                // Digits 5 to 9 end here with flag false, so neither the write nor the
                // notification happens.
                default:
                    flag = false;
                    power = 5;
                    break;
            }

            if (flag) {
                // Repeating the current value skips the write but still notifies, because
                // notification depends only on flag.
                if (power != owner.getDevice().status.extOnOff) {
                    owner.getDevice().status.extOnOff = power;
                }
            }
        }

        if (flag) {
            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        AvrListener listener = listeners.next();
                        listener.onParamChanged(5);
                    }

                    return;
                }
            }
        }
    }
}
