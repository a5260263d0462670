/*
 * A named selector reading one digit of a status string at a fixed offset, with an optional
 * controller, icon name and per-value controllers.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

final class ParamSelector {
    final String name;
    final int offset;
    final String controller;
    final ParamValue[] values;
    final String iconName;

    ParamSelector(String name, int offset, String controller, String iconName, ParamValue[] values) {
        this.name = name;
        this.offset = offset;
        this.controller = controller;
        this.values = values;
        this.iconName = iconName;
    }

    final int indexFor(String selectors) {
        // Example: selectors "0102", offset 3 gives '2' - '0' = 2; offset 4 or a negative offset
        // gives -1.
        return offset >= 0 && offset < selectors.length() ? selectors.charAt(this.offset) - '0' : -1;
    }
}
