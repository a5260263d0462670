/*
 * Listening-mode input that, after the superclass constructor runs, turns on playback, volume and
 * mute and sets flags 7, 10 and 11.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public class ListeningModeSettings extends ListeningModeInput {
    ListeningModeSettings(InputFunctionList functionList, CategoryRecord titleCategory,
                          String listeningMode, ListeningModeTable allEntries) {
        super(functionList, titleCategory, listeningMode, allEntries);
        // These assignments run after super returns, so they override whatever the superclass
        // constructor set for the same fields.
        playbackEnabled = true;
        volumeEnabled = true;
        muteAvailable = true;
        flags[7] = true;
        flags[10] = true;
        flags[11] = true;
    }
}
