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
     * The int index is widened to float before sending. Read-back is skipped while the provider
     * state is notifying.
     */
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            // Uses AvrController2 when the provider uses it, otherwise the AuSetting controller,
            // and the read-back below follows the same choice.
            SoundExpManager.getAvrController2().setSecondSlider((float)value);
        } else {
            SoundExpManager.getAuSetting().setSecondSlider((float)value);
        }
        
        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getAvrController2().requestSecondSlider();
            } else {
                SoundExpManager.getAuSetting().requestSecondSlider();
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
            SoundExpManager.getAvrController2().requestSecondSlider();
        } else {
            SoundExpManager.getAuSetting().requestSecondSlider();
        }
    }
}
