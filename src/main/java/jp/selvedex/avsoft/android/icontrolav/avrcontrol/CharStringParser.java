/*
 * Splits a reply into a character at index 2, a positive count at index 3 and the text between
 * index 5 and the final character, then hands all three to every listener's onCharStringChanged.
 * Unlike the other handlers here, it notifies without checking whether the owner is connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class CharStringParser extends CommandHandler2 {
    final AvrDevice owner;

    CharStringParser(AvrDevice owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String data) {
        if (data.length() < 4) {
            return;
        }

        String text;
        int length = AvrDevice.parseIntOrDefault(data.substring(3, 4), -1);
        // A zero, negative or unreadable count ends handling with no notification.
        if (0 >= length) {
            return;
        }

        // The text starts at index 5 and drops the trailing character.
        if (data.length() <= 5) {
            text = "";
        } else {
            // Example: for a seven-character reply the text is the single character at index 5.
            text = data.substring(5, data.length() - 1);
        }

        char prefix = data.substring(2, 3).toCharArray()[0];

        if (null != owner.items) {
            Iterator<AvrListener> listeners = owner.items.iterator();

            while (listeners.hasNext()) {
                listeners.next().onCharStringChanged(prefix, length, text);
            }
        }
    }
}
