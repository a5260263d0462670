package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * 値を float で送信するスライダー設定項目
 */
final class FloatSliderSetting extends SettingItem {
    /**
     * Created once per item and added to the handler list on every setActive(true).
     */
    private final AvrListener listener7 = new FloatSliderListener(this);
    
    FloatSliderSetting(ItemConfig config, OptionSet items, int group) {
        super(config, items, group);
    }
    
    /**
     * Sends the main zone's bass, "B" in the zone's tone command on NRI receivers. Read-back is
     * skipped while commands are suspended.
     */
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            // AvrController2 sends the main zone's bass itself; other receivers go through the
            // command manager, which also reads the tone back for both.
            SoundExpManager.getAvrController2().setBass((float)value);
        } else {
            SoundExpManager.getCommandManager().sendToneBass(value);
        }

        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            // AVRの状態を読み直し
            if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getCommandManager().requestToneBass();
            } else {
                SoundExpManager.getCommandManager().requestToneBass();
            }
        }
    }
    
    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener7);
    }
    
    @Override
    public final boolean isSelectable() {
        // Returns true when number 6 is locked, and changeValue then blocks the change.
        return isSettingLocked(6);
    }
    
    @Override
    public final boolean isModified() {
        // Always passes true, so the result depends only on number 6 and not on the selected
        // option.
        return SoundExpManager.isFlagSet(6, true);
    }
    
    @Override
    public final void applyDefault() {
        // Only requests the value, and the reply arrives through FloatSliderListener.
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getCommandManager().requestToneBass();
        } else {
            SoundExpManager.getCommandManager().requestToneBass();
        }
    }
}
