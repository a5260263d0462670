/*
 * Setting item written and read back in one of two ways. With AvrController2 as the current
 * command set it uses setLfe and queryLfe; otherwise it uses the audio-setting object's setAtm and
 * queryAtm. Its index follows receiver replies through a listener it adds to its handlers. It is
 * offered only when the command manager supports extOffHandler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class ToggleSoundItem
        extends SettingItem {
    private final AvrListener updateTask = new ToggleSoundItemUpdater(this);

    ToggleSoundItem(OptionSet optionSet, int index) {
        // Chosen by reference: only the lfeLevelChoicesInf instance itself gets lfeAttFy17Preset,
        // and any other set, even one with equal entries, gets lfeAttPreset.
        super(optionSet == SoundExpManager.lfeLevelChoicesInf?SoundExpManager.lfeAttFy17Preset:SoundExpManager.lfeAttPreset,
                optionSet,
                index);
    }

    public final boolean isSelectable() {
        return isSettingLocked(22);
    }

    public final boolean isModified() {
        // Any current label other than the literal "OFF" counts as on; that result goes to
        // isFlagSet together with flag 22.
        return SoundExpManager.isFlagSet(22, !"OFF".equals(getCurrentOption().label));
    }

    /**
     * Unlike the phase control and tq items, the two command paths here query different values.
     */
    public final void applyDefault() {
        if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().queryLfe();
        } else {
            SoundExpManager.getAuSetting().queryAtm();
        }
    }

    /**
     * super runs first to keep the base handlers, then this item's listener is appended.
     */
    protected final void collectHandlers(ArrayList handlers) {
        super.collectHandlers(handlers);

        handlers.add(updateTask);
    }

    public final boolean isAvailable() {
        return SoundExpManager.getCommandManager().supportsExtOffHandler();
    }

    /**
     * Writes first, then asks for the value back only while commands are not suspended.
     */
    public final void applyValue(int value) {
        if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().setLfe(value);
        } else {
            SoundExpManager.getAuSetting().setAtm(value);
        }

        if(!SoundExpManager.getCommandManager().isSuspended()) {
            if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getAvrController2().queryLfe();
            } else {
                SoundExpManager.getAuSetting().queryAtm();
            }
        }
    }
}
