/*
 * Receiver listener that, on each tq parameter change, reads the stored tqParam status and passes
 * it to its SurroundItem's updateIndex.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class SurroundItemUpdater
        extends AvrListener {
    final SurroundItem owner;

    SurroundItemUpdater(SurroundItem owner) {
        this.owner = owner;
    }

    public final void onTqParamChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.tqParam);
    }
}
