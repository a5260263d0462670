package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class PhaseControlItemUpdater
        extends AvrListener {
    final PhaseControlItem2 owner;

    PhaseControlItemUpdater(PhaseControlItem2 owner) {
        this.owner = owner;
    }

    /**
     * Feeds the phase control state (off, on, full band) that the ATH reply stores into the
     * owner's index on each change.
     */
    public final void onExtOnChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.extOn);
    }
}
