/*
 * Declares the one callback that receives a DAB tuner state, a boolean flag and the zone it
 * concerns.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

public interface StateListener
{

    public abstract void onStateChanged(DabTuner.DabTunerState tunerState,
            boolean enabled, ZoneId zoneId);
}
