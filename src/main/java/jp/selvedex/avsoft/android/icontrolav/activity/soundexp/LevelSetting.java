/*
 * Base for on/off items. It sends through AvrController2's Hbt command when that controller is
 * current, otherwise through AuSetting's setLevel. Unless commands are suspended, each send is
 * followed by a query; the reply reaches LevelSettingListener, which sets the index from
 * status.hiBitCode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * オン/オフの選択肢を持つ設定項目
 */
abstract class LevelSetting extends SettingItem {
    private final AvrListener listener5 = new LevelSettingListener(this);
    
    LevelSetting(ItemConfig config) {
        // The options are always the shared on/off choices. The group is 1 under AvrController2
        // and 0 otherwise, and it is fixed here, so getCurrentId keeps reading that position even
        // if the controller changes later.
        super(config, SoundExpManager.onOffChoices, SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class) ? 1 : 0);
    }
    
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().setHbt(value);
        } else {
            SoundExpManager.getAuSetting().setLevel(value);
        }
        
        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getAvrController2().queryHbt();
            } else {
                // For other controllers the read-back is queryVtc, the same call applyDefault
                // uses, not a query matching setLevel.
                SoundExpManager.getAuSetting().queryVtc();
            }
        }
    }

    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener5);
    }
    
    @Override
    public final boolean isSelectable() {
        return isSettingLocked(13);
    }
    
    @Override
    public final boolean isModified() {
        // getCurrentOption never returns null, because findOption falls back to a placeholder with
        // value -1 when no option matches.
        return SoundExpManager.isFlagSet(13, getCurrentOption().value != SoundExpManager.off.value);
    }

    @Override
    public final void applyDefault() {
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().queryHbt();
        } else {
            SoundExpManager.getAuSetting().queryVtc();
        }
    }
}
