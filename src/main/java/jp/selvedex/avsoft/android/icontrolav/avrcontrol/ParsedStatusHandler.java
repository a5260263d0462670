/*
 * Notifies listeners through onChannelChanged when a 6-character reply's last four characters give
 * a value other than -1. The value itself is not stored.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ParsedStatusHandler extends CommandHandler2 {
    final AvrController session;

    ParsedStatusHandler(AvrController avrController, String str) {
        super(str);
        session = avrController;
    }

    @Override
    public final void handle(String response) {
        // Example: XX0012 reads 12 and notifies, while a reply of 5 or 7 characters is ignored.
        if (response.length() != 6 || AvrController.parseIntOrDefault(response.substring(2), -1) == -1) {
            return;
        }
        if (session.connected && session.items != null) {
            Iterator it = session.items.iterator();
            while (it.hasNext()) {
                ((AvrListener) it.next()).onChannelChanged();
            }
        }
    }
}
