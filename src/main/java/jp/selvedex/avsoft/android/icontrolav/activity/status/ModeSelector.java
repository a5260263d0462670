/*
 * Backs the second radio option of the mode popup by choosing one of two preset pairs from the
 * current receiver command class, then choosing within the pair by availability.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class ModeSelector extends SelectorBase {
    ModeSelector() {}

    final ModeOption option24 = new ModeOption(this, SoundExpManager.hiBit24, SoundExpManager.hiBit32);
    final ModeOption option24Alt = new ModeOption(this, SoundExpManager.hiBit24Alt, SoundExpManager.hiBit32Alt);

    @Override
    final PresetSource current() {
        ModeOption modeoption;
        // AvrController2 and AvrControl both map to the alternate pair and Fy13Avr to the standard
        // one; any other command set yields null.
        if (!CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
            if (CommandManager.getInstance().isCurrentCommand(AvrControl.class))
                modeoption = option24Alt;
            else if (CommandManager.getInstance().isCurrentCommand(Fy13Avr.class))
                modeoption = option24;
            else
                modeoption = null;
        } else {
            modeoption = option24Alt;
        }
        if (modeoption == null)
            return null;
        // Within the pair, the second setting item is used whenever its source reports available,
        // otherwise the first.
        return ((modeoption.alt.source.isAvailable()) ? modeoption.alt : modeoption.primary);
    }
}
