/*
 * Third slider item. It sends through AvrController2's Mot command when that controller is
 * current, otherwise through AuSetting's Atg. In both cases, unless commands are suspended, it
 * reads back with the command manager's requestSoundRetriever, and ThirdSliderListener turns the
 * reply into the index through updateIndex.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * 3つ目のスライダー設定項目
 */
final class ThirdSliderSetting extends SettingItem {
    private final AvrListener listener10 = new ThirdSliderListener(this);
    
    ThirdSliderSetting(ItemConfig config, OptionSet items) {
        super(config, items);
    }
    
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().setMot(value);
        } else {
            SoundExpManager.getAuSetting().setAtg(value);
        }
        
        // AVRの状態を読み直し
        if (!SoundExpManager.getCommandManager().isSuspended()) {
            // Both branches make the same request, so the read-back does not depend on the
            // controller.
            if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getCommandManager().requestSoundRetriever();
            } else {
                SoundExpManager.getCommandManager().requestSoundRetriever();
            }
        }
    }
    
    @Override
    protected final void collectHandlers(ArrayList result) {
        super.collectHandlers(result);
        result.add(listener10);
    }
    
    @Override
    public final boolean isSelectable() {
        return isSettingLocked(8);
    }
    
    @Override
    public final boolean isModified() {
        // Flag 8 is checked against whether the current option differs from off. An index matching
        // no option gives the placeholder value -1.
        return SoundExpManager.isFlagSet(8, getCurrentOption().value != SoundExpManager.off.value);
    }
    
    @Override
    public final void applyDefault() {
        // Sends the query even while commands are suspended.
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getCommandManager().requestSoundRetriever();
        } else {
            SoundExpManager.getCommandManager().requestSoundRetriever();
        }
    }
}
