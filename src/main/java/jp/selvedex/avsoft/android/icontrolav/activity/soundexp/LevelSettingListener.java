/*
 * On a level change report, copies status.hiBitCode into the owning LevelSetting through
 * updateIndex, which also notifies the item's change listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * LevelSetting の変更通知に対するリスナー
 */
final class LevelSettingListener extends AvrListener {
    final LevelSetting owner;
    
    LevelSettingListener(LevelSetting owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onLevelChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.hiBitCode);
    }
}
