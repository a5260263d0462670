/*
 * Mode item that sends through AvrController2's Dgf command when that controller is current and
 * through AudioController's Atz otherwise. Unless commands are suspended, it then queries the same
 * setting, and ModeSettingListener turns the reply's status.digitalFilterCode into the index. The
 * class and isAvailable are not final, so EffectModeSetting can supply the options and narrow
 * availability.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * モードを変更する設定項目
 */
class ModeSetting extends SettingItem {
    private final AvrListener listener12 = new ModeSettingListener(this);
    
    ModeSetting(OptionSet items) {
        // Group 1 makes getCurrentId read the second option, so any option set passed here needs
        // at least two entries. EffectModeSetting's sets have two or three.
        super(SoundExpManager.digitalFilterPreset, items, 1);
    }
    
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().setDgf(value);
        } else {
            SoundExpManager.getAudioController().setAtz(value);
        }
        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            // AVRの状態を読み直し
            if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getAvrController2().queryDgf();
            } else {
                SoundExpManager.getAudioController().queryAtz();
            }
        }
    }

    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener12);
    }

    @Override
    public boolean isAvailable() {
        return SoundExpManager.getAvrState().support.hasModeSetting;
    }
    
    @Override
    public final boolean isSelectable() {
        return isSettingLocked(15);
    }
    
    @Override
    public final boolean isModified() {
        // Passes true unconditionally, so unlike the on/off items, the current option plays no
        // part in the result.
        return SoundExpManager.isFlagSet(15, true);
    }

    @Override
    public final void applyDefault() {
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().queryDgf();
        } else {
            SoundExpManager.getAudioController().queryAtz();
        }
    }
}
