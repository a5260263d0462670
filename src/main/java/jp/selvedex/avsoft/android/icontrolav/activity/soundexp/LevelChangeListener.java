/*
 * On a volume-limit change report, copies status.dialogCode into the owning SwitchableLevelSetting
 * through updateIndex, so the item's index and its change listener follow the receiver's reply.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * SwitchableLevelSetting の変更通知に対するリスナー
 */
final class LevelChangeListener extends AvrListener {
    final SwitchableLevelSetting owner;
    
    LevelChangeListener(SwitchableLevelSetting owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onVolumeLimitChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.dialogCode);
    }
}
