package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class ToggleSoundItemUpdater
        extends AvrListener {
    final ToggleSoundItem owner;

    ToggleSoundItemUpdater(ToggleSoundItem owner) {
        this.owner = owner;
    }

    /**
     * Passes the extOffHandler state that the ATM reply stores to the owner's updateIndex on every
     * change.
     */
    public final void onStatusUpdated() {
        owner.updateIndex(SoundExpManager.getAvrState().status.extOffHandler);
    }
}
