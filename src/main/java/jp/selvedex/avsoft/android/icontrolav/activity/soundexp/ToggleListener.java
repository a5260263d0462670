/*
 * When the receiver reports a toggle change, copies status.tone into the owning ToggleSetting
 * through updateIndex. That call also passes the old and new index to the item's change listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * ToggleSetting の変更通知に対するリスナー
 */
final class ToggleListener extends AvrListener {
    final ToggleSetting owner;
    
    ToggleListener(ToggleSetting owner) {
        this.owner = owner;
    }

    @Override
    public final void onToggleChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.tone);
    }
}
