/*
 * Rebuilds the active-flag array from the characters after a three-character prefix. The owner's
 * index table says which character each flag reads, and a flag is set only when that character is
 * '0'. Listeners get onFlagsChanged while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class FlagBitsParser extends CommandHandler2 {
    final AvrDevice owner;

    FlagBitsParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String bitString) {
        String bits = bitString.substring(3);
        int[] indices = owner.getIndexTable();
        // Flags whose index lies outside the string are not written in the loop and keep what
        // clearActiveFlags left; activeFlags needs at least as many entries as the index table.
        owner.getDevice().status.clearActiveFlags();
        boolean[] flags = owner.getDevice().status.activeFlags;

        // Each flag reads one character of the response; '0' sets the flag.
        for (int i = 0; i < indices.length; i++) {
            int bitIndex = indices[i];

            if (bitIndex >= 0 && bitIndex < bits.length()) {
                flags[i] = bits.charAt(bitIndex) == '0';
            }
        }

        if (owner.connected) {
            if (owner.items != null) {
                Iterator<AvrListener> listeners = owner.items.iterator();

                while (listeners.hasNext()) {
                    AvrListener listener = listeners.next();
                    listener.onFlagsChanged();
                }

            }
        }
    }
}
