/*
 * Play-key sets by panel name; unknown names fall back to PlayKeys.DEFAULT in getPlayKeys.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.HashMap;
import java.util.Map;

final class PlayPanelTable {
    final Map<String, PlayKeys> entries = new HashMap<>();

}
