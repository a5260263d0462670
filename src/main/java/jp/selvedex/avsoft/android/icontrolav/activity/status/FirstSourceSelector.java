/*
 * Chooses which of two presets backs the first radio option in the preset popup, depending on the
 * receiver command class currently active in CommandManager.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;

final class FirstSourceSelector extends SelectorBase {
    FirstSourceSelector() {}

    final PresetSource spPreset = new PresetSource(SoundExpManager.virtualSp);
    final PresetSource spAltPreset = new PresetSource(SoundExpManager.virtualSpAlt);

    @Override
    final PresetSource current() {
        PresetSource presetsource;
        // AvrControl is tested first, so it wins over Fy13Avr; when neither matches, null is
        // returned, so callers going through SelectorBase need one of these command sets to be
        // current.
        if (!CommandManager.getInstance().isCurrentCommand(AvrControl.class)) {
            if (CommandManager.getInstance().isCurrentCommand(Fy13Avr.class))
                presetsource = spPreset;
            else
                presetsource = null;
        } else {
            presetsource = spAltPreset;
        }
        return presetsource;
    }
}
