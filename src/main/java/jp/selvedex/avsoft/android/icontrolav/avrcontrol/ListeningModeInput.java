/*
 * Defines the settings for a device: the shared ranges come from static AvScalerDevice values, the
 * mode table is kept for callers, and the flag set is fixed at construction.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public class ListeningModeInput extends AvrSettings {
    /**
     * Read by callers such as the owner's getModeTable path when they need the mode groups.
     */
    public final ListeningModeTable listeningModeTable;

    // コンストラクタ
    ListeningModeInput(InputFunctionList list, CategoryRecord ast, String ics,
            ListeningModeTable modeTable) {
        super(list, ast, ics);
        // Each range is a static instance shared with AvScalerDevice, not a copy made per object.
        this.levelRange = AvScalerDevice.lowRangeSettings;
        this.gainRange = AvScalerDevice.LIMITS;
        // The bass range is the one ChannelHandler and stepVolume use to accept values.
        this.bassRange = AvScalerDevice.highRangeSettings;
        this.listeningModeTable = modeTable;
        // Only indices 0, 1, 2, 4, 5, 8 and 9 are set to true here; the other flags keep whatever
        // AvrSettings gave them.
        flags[0] = true;
        flags[1] = true;
        flags[2] = true;
        flags[4] = true;
        flags[5] = true;
        flags[8] = true;
        flags[9] = true;
    }   
}
