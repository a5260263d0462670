/*
 * A StateListener that passes each state change, with its flag and zone, on to every listener held
 * by the inherited ObserverRegistry, in the order snapshot() returns them.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.ObserverRegistry;

final class StateListenerBroadcaster extends ObserverRegistry
        implements StateListener
{
    final DabTuner owner;

    private StateListenerBroadcaster(DabTuner dabTuner)
    {
        super();
        owner = dabTuner;
    }

    /**
     * The byte argument is ignored; construction goes through the private constructor.
     */
    StateListenerBroadcaster (DabTuner dabTuner, byte byte1)
    {
        this (dabTuner);
    }

    @Override
    public final void onStateChanged(DabTuner.DabTunerState dabTunerState,
            boolean confirmScan, ZoneId zoneId)
    {
        StateListener stateListener;
        // The call sits in the update clause, so it runs after the body fetches and casts the next
        // element; a non-StateListener entry throws ClassCastException.
        for(Iterator iterator = snapshot().iterator(); iterator.hasNext(); stateListener.onStateChanged(dabTunerState, confirmScan, zoneId))
        {
            stateListener = (StateListener)iterator.next();
        }

    }
}
