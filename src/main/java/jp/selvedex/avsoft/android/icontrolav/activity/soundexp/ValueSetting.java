/*
 * Item that always sends through AuSetting's Ati command, whichever controller is current. Unless
 * commands are suspended, it then reads the value back with queryAti, and ValueListener sets the
 * index from status.valueSettingValue.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * コントローラを切り替えずに値を送信する設定項目
 */
final class ValueSetting extends SettingItem {
    private final AvrListener listener11 = new ValueListener(this);
    
    ValueSetting(ItemConfig config, OptionSet items) {
        super(config, items);
    }
    
    @Override
    public final void applyValue(int value) {
        // 値を設定
        SoundExpManager.getAuSetting().setAti(value);
        
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            // AVRの状態を読み直し
            SoundExpManager.getAuSetting().queryAti();
        }
    }

    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener11);
    }

    @Override
    public final boolean isSelectable() {
        return isSettingLocked(9);
    }
    
    @Override
    public final boolean isModified() {
        // Flag 9 is checked against whether the current option differs from off.
        return SoundExpManager.isFlagSet(9, getCurrentOption().value != SoundExpManager.off.value);
    }
    
    @Override
    public final void applyDefault() {
        // Queries even while commands are suspended, unlike the read-back in applyValue.
        SoundExpManager.getAuSetting().queryAti();
    }
}
