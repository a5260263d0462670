package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * オン/オフの選択肢を持つ設定項目
 */
abstract class LevelSetting extends SettingItem {
    /**
     * Created once per item and added to the handler list on every setActive(true).
     */
    private final AvrListener listener5 = new LevelSettingListener(this);
    
    LevelSetting(ItemConfig config) {
        // The group is fixed at construction from the controller in use then, so a later
        // controller change does not move it.
        super(config, SoundExpItems.onOffChoices, SoundExpItems.getControlSetProvider().usesController(AvrController2.class) ? 1 : 0);
    }
    
    @Override
    public final void applyValue(int value) {
        // 値を設定
        if (SoundExpItems.getControlSetProvider().usesController(AvrController2.class)) {
            // Uses AvrController2 when the provider uses it, otherwise the AuSetting controller.
            // Read-back is skipped while the provider state is notifying.
            SoundExpItems.getController2().setLevel(value);
        } else {
            SoundExpItems.getAuSetting().setLevel(value);
        }
        
        // AVRの状態を読み直し
        if (!SoundExpItems.getControlSetProvider().getState().isNotifying()) {
            if (SoundExpItems.getControlSetProvider().usesController(AvrController2.class)) {
                SoundExpItems.getController2().requestLevel();
            } else {
                SoundExpItems.getAuSetting().requestLevel();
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
        // Returns true when number 13 is locked, and changeValue then blocks the change.
        return isSettingLocked(13);
    }
    
    @Override
    public final boolean isModified() {
        // Any value other than off counts as set.
        return SoundExpItems.isFlagSet(13, getCurrentOption().value != SoundExpItems.off.value);
    }

    @Override
    public final void applyDefault() {
        // Only requests the value, and the reply arrives through LevelSettingListener.
        if (SoundExpItems.getControlSetProvider().usesController(AvrController2.class)) {
            SoundExpItems.getController2().requestLevel();
        } else {
            SoundExpItems.getAuSetting().requestLevel();
        }
    }
}
