/*
 * Turns a GIC reply into the label stored in InputControl.lastLabel and tells listeners through
 * onInputNameChanged. The layout is a three-digit length at offset 3, one skipped character, then
 * the label from offset 7. Replies under 6 characters or with a negative length change nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class GicHandler extends CommandHandler2 {
    final AvrCommandBase owner;
    private final AvrController session;

    GicHandler(AvrCommandBase avrCommandBase, String str, AvrController avrController) {
        super(str);
        owner = avrCommandBase;
        session = avrController;
    }

    @Override
    public final void handle(String str) {
        String label;
        if (str.length() >= 6) {
            int length = AvrController.parseIntOrDefault(str.substring(3, 6), -1);
            if (length < 0) {
                return;
            }
            // XXX005 Hello (12 characters) stores Hello; one character shorter stores null, and
            // listeners are still notified.
            if (str.length() >= length + 7) {
                label = str.substring(7, length + 7);
            } else {
                label = null;
            }
            session.getDevice().status.inputControl.lastLabel = label;
            if (session.connected && session.items != null) {
                Iterator it = session.items.iterator();
                while (it.hasNext()) {
                    ((AvrListener) it.next()).onInputNameChanged();
                }
            }
        }
    }
}
