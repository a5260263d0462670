/*
 * Relays each tuner state change to every listener currently registered, acting itself as a
 * TunerStateListener.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.ObserverRegistry;

final class TunerStateBroadcaster extends ObserverRegistry implements TunerStateListener {
    final Tuner tuner;

    TunerStateBroadcaster(Tuner tuner) {
        this.tuner = tuner;
    }

    @Override
    public final void onStateChanged(Tuner.TunerState stateType, boolean isZoneMainAffected, ZoneId zone) {
        // Calls each listener in the order given by the registry's snapshot(), passing the
        // arguments unchanged.
        for (Object o : snapshot()) {
            ((TunerStateListener) o).onStateChanged(stateType, isZoneMainAffected, zone);
        }
    }
}
