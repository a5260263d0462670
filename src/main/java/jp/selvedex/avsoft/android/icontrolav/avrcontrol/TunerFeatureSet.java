/*
 * Feature set whose power, volume, surround and tuner checks drive the analogue tuner instead of
 * sending a command; the other six features are disabled. initTuners creates both tuners, stores
 * them in the device status and in this object, and registers handlers that send every message
 * through dispatchTunerMessage. It must run before any tuner feature is checked, because those
 * features call methods on the tuner field.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.DabTuner;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.Tuner;

public final class TunerFeatureSet
extends DeviceFeatureSet
{
    /**
     * These hold the same objects as status.tuner and status.dabTuner once initTuners has run, and
     * are null before then.
     */
    Tuner tuner;
    DabTuner dabTuner;
    final Feature tunerStepUp = new TunerStepUpFeature(this);
    final Feature tunerStepDown = new TunerStepDownFeature(this);
    final Feature tunerSeekUp = new TunerSeekUpFeature(this);
    final Feature tunerSeekDown = new TunerSeekDownFeature(this);

    public TunerFeatureSet() {
    }

    // Passes the message to both the analogue and the DAB tuner.
    static void dispatchTunerMessage(AvrController device, String message) {
        IscpMessage parsed = IscpMessage.parse(message);
        device.getDevice().status.tuner.handleCommand(parsed);
        // Parsed a second time so that the DAB tuner gets its own IscpMessage rather than the one
        // handleCommand received.
        parsed = IscpMessage.parse(message);
        device.getDevice().status.dabTuner.handleMessage(parsed);
    }

    @Override
    public final Feature getDabFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getInputFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getMuteFeature() {
        return FeatureSet.DISABLED;
    }

    /**
     * The power check scans up, the volume check scans down, the surround check stops a scan and
     * the tuner check refreshes; each returns true.
     */
    @Override
    public final Feature getPowerFeature() {
        return this.tunerStepUp;
    }

    @Override
    public final Feature getPresetFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getSurroundFeature() {
        return this.tunerSeekUp;
    }

    @Override
    public final Feature getTimerFeature() {
        return FeatureSet.DISABLED;
    }

    @Override
    public final Feature getTunerFeature() {
        return this.tunerSeekDown;
    }

    @Override
    public final Feature getVolumeFeature() {
        return this.tunerStepDown;
    }

    @Override
    public final Feature getZoneFeature() {
        return FeatureSet.DISABLED;
    }

    final void initTuners(AbstractReceiver device) {
        device.getDevice().status.tuner = Tuner.create(device);
        this.tuner = device.getDevice().status.tuner;
        device.getDevice().status.dabTuner = DabTuner.create(device);
        this.dabTuner = device.getDevice().status.dabTuner;
        device.registerHandler(new TunerTextListener(this, "sTN", device));
        device.registerHandler(new TunerPsListener(this, "sPS", device));
        // For each zone table, the tuner, preset and input-name commands are registered, and all
        // of them reach dispatchTunerMessage just as sTN and sPS do.
        for (CommandTable2 table : CommandTable2.allZones()) {
            device.registerHandler(new TunerTextSlotListener(this, table.tunerCommand.toString(), device));
            device.registerHandler(new TunerPsSlotListener(this, table.presetCommand.toString(), device));
            device.registerHandler(new TunerDabSlotListener(this, table.inputNameCommand.toString(), device));
        }
    }
}
