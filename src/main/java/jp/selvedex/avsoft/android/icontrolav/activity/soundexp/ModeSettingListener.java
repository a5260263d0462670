/*
 * When the receiver fires onTrebleLevelChanged, the only event this listener handles, copies
 * status.digitalFilterCode into the owning ModeSetting through updateIndex.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * ModeSetting の変更通知に対するリスナー
 */
final class ModeSettingListener extends AvrListener {
    final ModeSetting owner;
    
    ModeSettingListener(ModeSetting owner) {
        this.owner = owner;
    }

    @Override
    public final void onTrebleLevelChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.digitalFilterCode);
    }
}
