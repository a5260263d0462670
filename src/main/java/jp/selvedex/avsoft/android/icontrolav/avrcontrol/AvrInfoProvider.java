/*
 * Extends CommandChannel with lookups: a ListeningModeTable and an InputFunctionList found by
 * string key, plus a name and an AvrMemory.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public interface AvrInfoProvider
extends CommandChannel {
    ListeningModeTable findListeningMode(String key);

    InputFunctionList findInputInfo(String key);

    String getName();

    AvrMemory getAvr();
}
