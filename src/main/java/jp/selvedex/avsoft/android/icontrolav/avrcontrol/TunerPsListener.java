/*
 * Handler for sPS, registered by TunerFeatureSet.initTuners, that passes each message unchanged to
 * dispatchTunerMessage for both tuners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class TunerPsListener
extends CommandHandler2
{
    final TunerFeatureSet owner;
    private final AbstractReceiver device;

    TunerPsListener(TunerFeatureSet owner, String name, AbstractReceiver device) {
        super(name);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void handle(String message) {
        TunerFeatureSet.dispatchTunerMessage(this.device, message);
    }
}
