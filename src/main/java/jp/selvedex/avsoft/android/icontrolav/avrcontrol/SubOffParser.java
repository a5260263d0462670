/*
 * Stores the result of AvrDevice.parseBit for position 3 as subOff, then calls onSubOffChanged on
 * every listener while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class SubOffParser extends CommandHandler2 {
    final AvrDevice owner;

    SubOffParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        byte parsed = AvrDevice.parseBit(response, 3);
        // -1 marks a reply that could not be read, which leaves subOff and the listeners alone.
        if (-1 != parsed) {
            owner.getDevice().status.subOff = parsed;

            if (owner.connected) {
                if (owner.items != null) {
                    Iterator<AvrListener> listeners = owner.items.iterator();

                    while (listeners.hasNext()) {
                        listeners.next().onSubOffChanged();
                    }

                    return;
                }
            }
        }
    }
}
