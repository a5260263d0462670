/*
 * Parameter selectors by name; parsing keeps the last selector for a repeated name.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.HashMap;
import java.util.Map;

final class ParamSelectorTable {
    final Map<String, ParamSelector> byName = new HashMap<>();

}
