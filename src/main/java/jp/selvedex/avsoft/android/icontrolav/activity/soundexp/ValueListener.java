/*
 * On a value-setting change report, copies status.valueSettingValue into the owning ValueSetting
 * through updateIndex, which also notifies the item's change listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * ValueSetting の変更通知に対するリスナ
 */
final class ValueListener extends AvrListener {
    final ValueSetting owner;
    
    ValueListener(ValueSetting owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueSettingChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.valueSettingValue);
    }
}
