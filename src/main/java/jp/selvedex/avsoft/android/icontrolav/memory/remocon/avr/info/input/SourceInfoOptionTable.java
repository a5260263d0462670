/*
 * Options keyed by source paramId; findOption returns SourceInfoOption.DEFAULT instead of null for
 * unknown ids.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.HashMap;

final class SourceInfoOptionTable {
    final HashMap<Integer, SourceInfoOption> entries = new HashMap<>();

    public final SourceInfoOption findOption(int paramId) {
        SourceInfoOption detail = entries.get(paramId);
        return detail == null ? SourceInfoOption.DEFAULT : detail;
    }
}
