/*
 * A tick callback: on each tick it asks the DAB tuner passed as the second constructor argument to
 * query the DSN status and then the PRS status.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TickCallback;

final class DabStatusRequester implements TickCallback
{
    final DabTuner owner;
    private final DabTuner tuner;

    DabStatusRequester (DabTuner dabTuner, DabTuner tuner1)
    {
        owner = dabTuner;
        tuner = tuner1;
    }

    @Override
    public final void onTick()
    {
        tuner.queryStatus(IscpCommand.DSN);
        tuner.queryStatus(IscpCommand.PRS);
    }

}
