package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * 値を float で送信する2つ目のスライダー設定項目
 */
final class SecondSliderSetting extends SettingItem {
    /**
     * Created once per item and added to the handler list on every setActive(true).
     */
    private final AvrListener listener8 = new SecondSliderListener(this);

    SecondSliderSetting(ItemConfig config, OptionSet items, int group) {
        super(config, items, group);
    }
    
    /**
     * Sends the main zone's treble, "T" in the zone's tone command on NRI receivers. Read-back is
     * skipped while commands are suspended.
     */
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            // AvrController2 sends the main zone's treble itself; other receivers go through the
            // command manager, which also reads the tone back for both.
            SoundExpManager.getAvrController2().setTreble((float)value);
        } else {
            SoundExpManager.getCommandManager().sendToneTreble(value);
        }
        
        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getCommandManager().requestToneTreble();
            } else {
                SoundExpManager.getCommandManager().requestToneTreble();
            }
        }
    }
    
    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener8);
    }
    
    @Override
    public final boolean isSelectable() {
        // Returns true when number 7 is locked, and changeValue then blocks the change.
        return isSettingLocked(7);
    }
    
    @Override
    public final boolean isModified() {
        // Always passes true, so the result depends only on number 7.
        return SoundExpManager.isFlagSet(7, true);
    }
    
    @Override
    public final void applyDefault() {
        // Only requests the value, and the reply arrives through SecondSliderListener.
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getCommandManager().requestToneTreble();
        } else {
            SoundExpManager.getCommandManager().requestToneTreble();
        }
    }
}
