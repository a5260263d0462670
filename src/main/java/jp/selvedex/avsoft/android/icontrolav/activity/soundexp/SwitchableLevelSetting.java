/*
 * Switchable level item that sends through AvrController2's Dlc command when that controller is
 * current, otherwise through BarController's setSwitchableLevel. Unless commands are suspended, it
 * then asks for the value back. LevelChangeListener handles the reply by setting the index from
 * status.dialogCode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * コントローラの種類に応じて送信先を切り替える設定項目
 */
final class SwitchableLevelSetting extends SettingItem {
    private final AvrListener listener6 = new LevelChangeListener(this);
    
    SwitchableLevelSetting(ItemConfig config, OptionSet items) {
        super(config, items);
    }
    
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().setDlc(value);
        } else {
            SoundExpManager.getBarController().setSwitchableLevel(value);
        }
        
        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getAvrController2().queryDlc();
            } else {
                // For other controllers the read-back is hasCurrentVtt, the same call applyDefault
                // uses; its result is ignored.
                SoundExpManager.getBarController().hasCurrentVtt();
            }
        }
    }
    
    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener6);
    }
    
    @Override
    public final boolean isAvailable() {
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            // Under AvrController2, both the support flag and the current status flag must be
            // true.
            return SoundExpManager.getAvrState().support.hasSwitchableLevel && SoundExpManager.getAvrState().status.switchableLevelAvailable;
        }
        // Otherwise the device type must be 2 and flag 46 must not be locked. An item that
        // isSelectable would report as locked is therefore reported unavailable instead.
        return 2 == SoundExpManager.getAvrState().support.deviceType
                && !isSettingLocked(46);
    }
    
    @Override
    public final boolean isSelectable() {
        return isSettingLocked(46);
    }
    
    @Override
    public final boolean isModified() {
        // The current option is never null, because findOption returns a placeholder with value -1
        // when no option matches.
        return SoundExpManager.isFlagSet(46, getCurrentOption().value != SoundExpManager.off.value);
    }
    
    @Override
    public final void applyDefault() {
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            // Sends the query even while commands are suspended, unlike the read-back in
            // applyValue.
            SoundExpManager.getAvrController2().queryDlc();
        } else {
            SoundExpManager.getBarController().hasCurrentVtt();
        }
    }
}
