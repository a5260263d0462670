/*
 * Backs the third radio option of the mode popup by mapping the current receiver command class to
 * one of three presets, all created when the selector is built.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.EffectModeSetting;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class SourceSelector extends SelectorBase {
    SourceSelector() {}

    final PresetSource slowSharpShortPreset = new PresetSource(SoundExpManager.slowSharpShort);
    final PresetSource slowSharpPreset = new PresetSource(SoundExpManager.slowSharp);
    /**
     * Built through EffectModeSetting.createEffectSetting rather than a SoundExpManager constant,
     * and shared by both the AvrController2 and the Fy16Receiver branches.
     */
    final PresetSource effectPreset = new PresetSource(EffectModeSetting.createEffectSetting());

    @Override
    final PresetSource current() {
        PresetSource presetsource;
        // Command classes are checked in the order AvrController2, Fy16Receiver, AvrControl,
        // Fy13Avr, and the first match wins. When none matches, the result is null, which
        // SelectorBase callers then receive from current().
        if (!CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
            if (!CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class)) {
                if (!CommandManager.getInstance().isCurrentCommand(AvrControl.class)) {
                    if (CommandManager.getInstance().isCurrentCommand(Fy13Avr.class))
                        presetsource = slowSharpShortPreset;
                    else
                        presetsource = null;
                } else {
                    presetsource = slowSharpPreset;
                }
            } else {
                presetsource = effectPreset;
            }
        } else {
            presetsource = effectPreset;
        }
        return presetsource;
    }
}
