/*
 * Handler registered by TunerFeatureSet.initTuners for each zone's inputNameCommand; it passes the
 * whole message to dispatchTunerMessage, which feeds both tuners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class TunerDabSlotListener
extends CommandHandler2
{
    final TunerFeatureSet owner;
    private final AbstractReceiver device;

    TunerDabSlotListener(TunerFeatureSet owner, String name, AbstractReceiver device) {
        super(name);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void handle(String message) {
        TunerFeatureSet.dispatchTunerMessage(this.device, message);
    }
}
