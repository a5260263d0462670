/*
 * On/off toggle that talks only to AuSetting. Under AvrController2, applyValue and applyDefault
 * send nothing, so the index changes only through status.tone updates delivered by ToggleListener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * オン/オフを切り替える設定項目
 */
final class ToggleSetting extends SettingItem {
    private final AvrListener listener9 = new ToggleListener(this);
    
    ToggleSetting(ItemConfig config, OptionSet items) {
        super(config, items);
    }
    
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (!SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            // The value goes out through AuSetting's isOptionSet, and its return value is ignored.
            SoundExpManager.getAuSetting().isOptionSet(value);
        }
        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended() && !SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            // The read-back through isSourceSet needs both an unsuspended command manager and a
            // controller other than AvrController2.
            SoundExpManager.getAuSetting().isSourceSet();
        }
    }
    
    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener9);
    }
    
    @Override
    public final boolean isSelectable() {
        return isSettingLocked(5);
    }
    
    @Override
    public final boolean isModified() {
        // Unlike the other on/off items, modified here means the current option equals on. A value
        // matching neither on nor off therefore yields false for this check.
        return SoundExpManager.isFlagSet(5, getCurrentOption().value == SoundExpManager.on.value);
    }
    
    @Override
    public final void applyDefault() {
        if (!SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAuSetting().isSourceSet();
        }
    }
}
