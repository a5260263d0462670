/*
 * Callback for a tuner state change, naming the state, the zone, and whether the main zone is
 * affected.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

public interface TunerStateListener {
    void onStateChanged(Tuner.TunerState stateType, boolean isZoneMainAffected, ZoneId zone);
}
