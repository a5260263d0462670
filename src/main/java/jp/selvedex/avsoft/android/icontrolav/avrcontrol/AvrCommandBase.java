/*
 * Builds outgoing commands for the controller and parses fixed-width replies into the device's
 * InputControl status. The static senders zero-pad numbers into a ListItem label or a command
 * string and return what the controller's send reports. While connected, several senders first
 * hand the item's entries to InputControl's demo setters and reset start to 0. The reply parsers
 * read digits at fixed offsets after a 3-character prefix and drop replies of the wrong length or
 * with a negative field. They notify the controller's AvrListeners only while its connected flag
 * is set and its listener list exists. registerHandlers wires GIB replies to handleItemInfo and
 * GIC replies to GicHandler.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

public abstract class AvrCommandBase {
    /**
     * Sends the number padded to five digits and followed by FCA, so 7 becomes the label 00007FCA.
     */
    protected static boolean queryFca(AvrController avrController, int i) {
        ListItem listItem = new ListItem();
        listItem.label = String.format("%05d", i) + "FCA";
        return avrController.sendItem(listItem);
    }

    /**
     * Records the pair as the pending selection before sending, then sends ?GIA with both numbers
     * padded to five digits: 3 and 12 give ?GIA0000300012.
     */
    public static boolean setInputValue(AvrController avrController, int i, int i2) {
        avrController.getDevice().status.inputControl.setPendingSelection(i, i2);
        ListItem listItem = new ListItem();
        listItem.label = "?GIA" + String.format("%05d", i) + String.format("%05d", i2);
        // While connected, the item's entries go to setDemoFocus and start is reset to 0 before
        // the send.
        if (avrController.isConnected()) {
            avrController.getDevice().status.inputControl.setDemoFocus(listItem.entries);
            listItem.start = 0;
        }
        return avrController.sendItem(listItem);
    }

    /**
     * Returns false without sending when the source has no key; otherwise the ListItem is built
     * from the key itself.
     */
    public static boolean sendItemName(AvrController avrController, InputSource inputSource) {
        String key = inputSource.getKey();
        if (key == null) {
            return false;
        }
        ListItem listItem = new ListItem(key);
        // While connected, the new item's entries are handed to setDemoItems before sending.
        if (avrController.isConnected()) {
            avrController.getDevice().status.inputControl.setDemoItems(listItem.entries);
        }
        return avrController.sendItem(listItem);
    }

    /**
     * The label is the five-digit number followed by the icon name, so 12 becomes 00012 before the
     * name; a null icon name sends nothing and returns false.
     */
    public static boolean sendItemValue(AvrController avrController, InputSource inputSource, int i) {
        String iconName = inputSource.getIconName();
        if (iconName == null) {
            return false;
        }
        ListItem listItem = new ListItem();
        listItem.label = String.format("%05d", i) + iconName;
        return avrController.sendItem(listItem);
    }

    /**
     * Returns 27, 28 or 29 unchanged and -1 for any other value; unlike mapCode, these three codes
     * are not remapped.
     */
    protected static int mapCode27(int i) {
        switch (i) {
            case 27:
                return 27;
            case 28:
                return 28;
            case 29:
                return 29;
            default:
                return -1;
        }
    }

    /**
     * Sends the fixed label ?GIC, with start reset to 0 while connected.
     */
    protected static boolean requestGic(AvrController avrController) {
        ListItem listItem = new ListItem();
        listItem.label = "?GIC";
        if (avrController.isConnected()) {
            listItem.start = 0;
        }
        return avrController.sendItem(listItem);
    }

    /**
     * Same layout as queryFca with FCB as the suffix: 7 gives 00007FCB.
     */
    protected static boolean queryFcb(AvrController avrController, int i) {
        ListItem listItem = new ListItem();
        listItem.label = String.format("%05d", i) + "FCB";
        return avrController.sendItem(listItem);
    }

    /**
     * Pads the number to at least two digits before the long name, so 5 gives 05 and 123 stays
     * 123; a null long name returns false without sending.
     */
    public static boolean setItemFlag(AvrController avrController, InputSource inputSource, int i) {
        String longName = inputSource.getLongName();
        if (longName == null) {
            return false;
        }
        ListItem listItem = new ListItem();
        listItem.label = String.format("%02d", i) + longName;
        // While connected, the entries are stored at that index through setDemoItemsAt and start
        // is reset to 0.
        if (avrController.isConnected()) {
            avrController.getDevice().status.inputControl.setDemoItemsAt(i, listItem.entries);
            listItem.start = 0;
        }
        return avrController.sendItem(listItem);
    }

    /**
     * The two paths differ: while connected, an empty ListItem is sent after its entries are
     * stored at the index, and the short name is never read; otherwise the short name is required
     * and goes out as a plain command string.
     */
    public static boolean sendInputText(AvrController avrController, InputSource inputSource, int i) {
        if (avrController.isConnected()) {
            ListItem listItem = new ListItem();
            avrController.getDevice().status.inputControl.setDemoItemsAt(i, listItem.entries);
            return avrController.sendItem(listItem);
        }
        String shortName = inputSource.getShortName();
        if (shortName == null) {
            return false;
        }
        // The format gives the five-digit number followed by the name, so 4 with name S gives
        // 00004S.
        return avrController.sendCommand(String.format("%05d%s", i, shortName));
    }

    /**
     * Returns 34 for 34 and -1 for every other value.
     */
    protected static int mapCode34(int i) {
        switch (i) {
            case 34:
                return 34;
            default:
                return -1;
        }
    }

    /**
     * Takes only 18-character replies: a 3-character prefix, then three 5-digit fields at offsets
     * 3, 8 and 13.
     */
    protected static void applyInputValues(AvrController avrController, String str) {
        if (str.length() != 18) {
            return;
        }
        int first = AvrController.parseIntOrDefault(str.substring(3, 8), -1);
        int second = AvrController.parseIntOrDefault(str.substring(8, 13), -1);
        int third = AvrController.parseIntOrDefault(str.substring(13, 18), -1);
        // A negative value in any field, including the -1 default, drops the whole reply.
        if (first < 0 || second < 0 || third < 0) {
            return;
        }
        // The third field is passed first, so XXX000010000200003 gives setListLine(3, 1, 2).
        avrController.getDevice().status.inputControl.setListLine(third, first, second);
    }

    /**
     * Reads a two-digit line at offsets 3 to 5, then a name and a value split at the first double
     * quote, with the final character dropped from the value.
     */
    protected static void applyNamedValue(AvrController avrController, String str) {
        if (str.length() < 5) {
            return;
        }
        int line = AvrController.parseIntOrDefault(str.substring(3, 5), -1);
        if (line < 0) {
            return;
        }
        // the name runs up to the first double quote, the value follows it up to the last character
        int quoteIndex = str.indexOf('"');
        // The quote must sit at offset 5 or later for the name substring to be valid; a quote
        // exactly at 5 gives an empty name.
        if (quoteIndex < 5) {
            return;
        }
        String name = str.substring(5, quoteIndex);
        int valueStart = quoteIndex + 1;
        int valueEnd = str.length() - 1;
        if (valueStart <= valueEnd) {
            avrController.getDevice().status.inputControl.setScreenInfo(line, name, str.substring(valueStart, valueEnd));
        }
    }

    protected static void applyDelete(AvrController avrController, String str) {
        if (str.length() != 5) {
            return;
        }
        int line = AvrController.parseIntOrDefault(str.substring(3, 5), -1);
        if (line >= 0) {
            avrController.getDevice().status.inputControl.requestScreenLine(line);
        }
    }

    /**
     * Translates a reply's type code for InputControl. Codes 0 to 5, 20 to 26, 31 and 32 pass
     * through unchanged. Codes 27 to 30 become 29, 40, 41 and 42. Any other code, including 6 to
     * 19, becomes -1.
     */
    protected int mapCode(int i) {
        switch (i) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 20:
                return 20;
            case 21:
                return 21;
            case 22:
                return 22;
            case 23:
                return 23;
            case 24:
                return 24;
            case 25:
                return 25;
            case 26:
                return 26;
            case 27:
                return 29;
            case 28:
                return 40;
            case 29:
                return 41;
            case 30:
                return 42;
            case 31:
                return 31;
            case 32:
                return 32;
            default:
                return -1;
        }
    }

    /**
     * Registers two handlers bound to this object and the controller: GIB replies reach
     * handleItemInfo, and GIC replies are parsed by GicHandler into the input label.
     */
    protected final void registerHandlers(AvrController avrController) {
        avrController.registerHandler(new GibHandler(this, "GIB", avrController));
        avrController.registerHandler(new GicHandler(this, "GIC", avrController));
    }

    /**
     * Layout after the 3-character prefix: a two-digit line at 3, one status digit at 5, a
     * two-digit type at 6 and one skipped character at 8. The text follows, up to but not
     * including the last character.
     */
    protected final void handleItemStatus(AvrController avrController, String str) {
        int status;
        if (str.length() < 8) {
            return;
        }
        int line = AvrController.parseIntOrDefault(str.substring(3, 5), -1);
        int statusCode = AvrController.parseIntOrDefault(str.substring(5, 6), -1);
        int typeCode = AvrController.parseIntOrDefault(str.substring(6, 8), -1);
        if (line < 0 || statusCode < 0 || typeCode < 0) {
            return;
        }
        String text = "";
        if (str.length() > 9) {
            text = str.substring(9, str.length() - 1);
        }
        InputControl inputControl = avrController.getDevice().status.inputControl;
        // Status digits 0, 1 and 9 are kept; any other digit is stored as 0.
        if (statusCode == 0) {
            status = 0;
        } else if (statusCode != 1) {
            status = statusCode != 9 ? 0 : 9;
        } else {
            status = 1;
        }
        // The type goes through mapCode, so a code outside its table arrives here as -1.
        InputControl.eSetItemStatus itemInfo = inputControl.setItemInfo(line, mapCode(typeCode), status, text);
        boolean z = true;
        // Only the two list-complete results notify listeners, passing true for the one with an
        // update and false for the other; any other result returns without notifying.
        if (itemInfo == InputControl.eSetItemStatus.LIST_COMPLETE_WITH_UPDATE) {
            z = true;
        } else if (itemInfo == InputControl.eSetItemStatus.LIST_COMPLETE_WITHOUT_UPDATE) {
            z = false;
        } else {
            return;
        }
        if (avrController.connected && avrController.items != null) {
            Iterator it = avrController.items.iterator();
            while (it.hasNext()) {
                ((AvrListener) it.next()).onItemStatusChanged(z);
            }
        }
    }

    /**
     * Needs at least 25 characters: a five-digit index at 3, a five-digit count at 8, a two-digit
     * type at 13 and a three-digit name length at 15. After one skipped character, the name starts
     * at 19.
     */
    protected final void handleItemInfo(AvrController avrController, String str) {
        int valueLength;
        if (str.length() < 25) {
            return;
        }
        int itemIndex = AvrController.parseIntOrDefault(str.substring(3, 8), -1);
        int itemCount = AvrController.parseIntOrDefault(str.substring(8, 13), -1);
        int typeCode = AvrController.parseIntOrDefault(str.substring(13, 15), -1);
        int nameLength = AvrController.parseIntOrDefault(str.substring(15, 18), -1);
        // The three-digit value length sits one character after the name, and the value starts one
        // character after that, at nameLength + 24; a negative name length is marked -1 so the
        // check below rejects the reply.
        if (nameLength < 0) {
            valueLength = -1;
        } else if (str.length() < nameLength + 23) {
            // A reply too short for the value length leaves the value null.
            valueLength = 0;
        } else {
            valueLength = AvrController.parseIntOrDefault(str.substring(nameLength + 20, nameLength + 23), -1);
        }
        if (itemIndex < 0 || itemCount < 0 || typeCode < 0 || nameLength < 0 || valueLength < 0) {
            return;
        }
        // Worked layout with name length 4: the name is at 19 to 23, the value length 003 at 24 to
        // 27 and the value at 28 to 31, so a 31-character reply yields the name and a
        // three-character value. A reply that stops inside the name yields an empty name.
        String name = str.length() >= nameLength + 19 ? str.substring(19, nameLength + 19) : "";
        String value = str.length() >= nameLength + 20 + 4 + valueLength ? str.substring(nameLength + 20 + 4, nameLength + 20 + 4 + valueLength) : null;
        // Listeners get onItemInfoChanged only when applyItemUpdate reports a change and the
        // controller is connected with a listener list.
        if (avrController.getDevice().status.inputControl.applyItemUpdate(itemIndex, itemCount, mapCode(typeCode), name, value) && avrController.connected && avrController.items != null) {
            Iterator it = avrController.items.iterator();
            while (it.hasNext()) {
                ((AvrListener) it.next()).onItemInfoChanged();
            }
        }
    }
}
