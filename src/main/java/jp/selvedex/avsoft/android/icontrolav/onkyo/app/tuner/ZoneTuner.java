/*
 * Tracks and drives the tuner of one zone: its band, frequency and preset number. Commands go out
 * through the shared Tuner, using the tunerCommand and presetCommand that CommandTable2 gives for
 * this zone's index. Replies come back through handleMessage, which stores a validated frequency
 * or preset number and notifies the Tuner for this zone. updateBand should run when the zone's
 * input selector changes; on a new band it clears the frequency and queries both commands so that
 * handleMessage receives fresh values. Preset details are read from the Tuner's shared
 * PresetManager.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import java.io.CharConversionException;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandTable2;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.SelectorList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerBand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerStation;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

public final class ZoneTuner {
    Tuner tuner;
    private final CommandTable2 commandTable;
    private TunerBand band;
    private int frequency;
    private final ZoneId zone;
    /**
     * One-based preset number last reported for this zone; 0 means none has been reported and
     * makes getPreset return null.
     */
    private int presetIndex;
    private final SelectorList selectors;
    /**
     * Placeholder for the preset just requested by setPreset, kept until the next preset reply
     * arrives.
     */
    private TunerStation pendingPreset;


    protected static ZoneTuner create(ZoneId zoneId, Tuner tuner) {
        return new ZoneTuner(zoneId, tuner);
    }
    private ZoneTuner(ZoneId zoneId, Tuner tuner) {
        this.tuner = tuner;
        zone = zoneId;
        band = TunerBand.NONE;
        // The zone index selects the command set, so each zone sends and recognises its own tuner
        // and preset commands.
        commandTable = CommandTable2.forZone((byte)zoneId.index());
        selectors = SelectorList.create(tuner.getNriInfo().getSelectors(zoneId));
    }

    private boolean queryStatus(IscpCommand iscpcommand) {
        return tuner.sendCommand(iscpcommand, "QSTN");
    }

    private boolean sendCommand(IscpCommand iscpcommand, String parameterStr) {
        return tuner.sendCommand(iscpcommand, parameterStr);
    }

    protected final ZoneId getZone() {
        return zone;
    }

    /**
     * Numbers outside 1..presetCount are ignored. The number is sent as two uppercase hex digits,
     * so 12 becomes "0C"; handleMessage reads preset replies back with getHexValue.
     */
    protected final void setPreset(int presetNumber) {
        if(presetNumber > 0 && presetNumber <= tuner.getPresetManager().getPresetCount()){
            pendingPreset = TunerStation.ofId(presetNumber);
            tuner.sendCommand(IscpCommand.PRM, String.format("%02X", new Object[] { 
                Integer.valueOf(presetNumber) }));
            return;
        }
    }

    protected final void tuneTo(TunerBand band, int frequency) {
        BandRange bandRange = tuner.getRangeFor(band);
        int min = bandRange.getMin();
        int max = bandRange.getMax();
        int freq = frequency;
        // Together these two tests clamp the frequency into the band range and leave the result in
        // min: above max becomes max, below min stays min.
        if(freq > max)
            freq = max;
        if(freq >= min)
            min = freq;
        switch(band){
            case FM:
                // A command is sent only if this zone lists the matching tuner selector; otherwise
                // the call does nothing.
                if(selectors.find(SelectorId.TUNER_FM)!=null){
                // FM values are divided by 10 before sending as five digits, so 8750 becomes
                // "00875"; handleMessage multiplies FM replies by 10 to restore the same scale.
                tuner.sendCommand(commandTable.tunerCommand, String.format("%05d", new Object[] {
                    Integer.valueOf(min / 10)
                }));
                }
                break;
            case AM:
                if(selectors.find(SelectorId.TUNER_AM)!=null){
                tuner.sendCommand(commandTable.tunerCommand, String.format("%05d", new Object[] { 
                    Integer.valueOf(min)
                 }));
                }
                break;
            case XM:
                if(selectors.find(SelectorId.TUNER_XM)!=null){
                tuner.sendCommand(commandTable.tunerCommand, String.format("%05d", new Object[] { 
                    Integer.valueOf(min)
                }));
                }
                break;
            default:
                return;
        }
    }

    /**
     * Returns true only when the message is this zone's tuner command; frequencies failing the
     * range check are still counted as handled.
     */
    protected final boolean handleMessage(IscpMessage iscpMessage) {
        boolean isProcess = false;
        if(iscpMessage.getCommand() == commandTable.tunerCommand){
            isProcess = true;
            try {
                BandRange bandRange;
                int freq;
                // The range check uses the band of the zone's current selector, not the stored
                // band field.
                switch(tuner.getSelectorId(zone.index())){
                    default:
                        break;
                    case TUNER_FM:
                        bandRange = tuner.getRangeFor(TunerBand.FM);
                        // For example, an argument of 875 becomes 8750, which must lie within the
                        // FM range to be stored.
                        freq = iscpMessage.getArgument().getInt()*10;
                        if(bandRange.getMin()<=freq && freq<= bandRange.getMax()){
                            frequency = freq;
                            tuner.notifyStateForZone(Tuner.TunerState.RADIO_TUNING,zone);
                        }
                        break;
                    case TUNER_AM:
                        bandRange = tuner.getRangeFor(TunerBand.AM);
                        freq = iscpMessage.getArgument().getInt();
                        if(bandRange.getMin()<=freq && freq<= bandRange.getMax()){
                            frequency = freq;
                            tuner.notifyStateForZone(Tuner.TunerState.RADIO_TUNING,zone);
                        }
                        break;
                    case TUNER_XM:
                        bandRange = tuner.getRangeFor(TunerBand.XM);
                        freq = iscpMessage.getArgument().getInt();
                        if(bandRange.getMin()<=freq && freq<= bandRange.getMax()){
                            frequency = freq;
                            tuner.notifyStateForZone(Tuner.TunerState.RADIO_TUNING,zone);
                        }
                        break;
                }
            }
            catch (CharConversionException e) {
            }
        }
        else if(iscpMessage.getCommand() == commandTable.presetCommand){
            try {
                // The pending placeholder is stored only if the reply carries the same number, and
                // it is cleared either way, so a different reply discards it.
                int presetIdx = iscpMessage.getArgument().getHexValue();
                if(pendingPreset != null){
                    if(pendingPreset.getId() == presetIdx){
                        tuner.getPresetManager().updatePreset(pendingPreset);
                    }
                    pendingPreset = null;
                }
                // Listeners are notified only when the number actually changes, so repeated
                // identical replies stay silent.
                if(presetIdx!=presetIndex){
                    presetIndex = presetIdx;
                    tuner.notifyStateForZone(Tuner.TunerState.RADIO_TUNING,zone);
                    tuner.notifyStateForZone(Tuner.TunerState.TUNER_PRESET,zone);
                }
            } catch(CharConversionException e) {
            }
        }
        return isProcess;
    }

    protected final TunerBand getBand() {
        return band;
    }

    protected final int getPresetIndex() {
        return presetIndex;
    }
    /**
     * Returns null when the tuner is unavailable, the zone's selector is not a tuner input, or no
     * preset is reported; otherwise presetIndex is made zero-based, and PresetManager.getPreset
     * adds one back to find the id.
     */
    protected final TunerStation getPreset() {
        if(tuner.isAvailable()){
            int zoneIndex = zone.index();
            if(SelectorInfo.isTunerId(
                    tuner.getSelectorId(zoneIndex)) && presetIndex > 0)
            {
                return tuner.getPresetManager().getPreset(presetIndex - 1);
            }
        }
        return null;
    }

    protected final String getFrequencyText() {
        // The frequency is 0 after a band change until a reply arrives, so the text stays empty in
        // the meantime.
        return (frequency != 0) ? tuner.formatFrequency(band,frequency) : "";
    }

    /**
     * These send relative steps only; the resulting frequency or preset number arrives later
     * through handleMessage.
     */
    protected final void tuneUp() {
        sendCommand(commandTable.tunerCommand, "UP");
    }
    protected final void tuneDown() {
        sendCommand(commandTable.tunerCommand, "DOWN");
    }
    protected final void presetUp() {
        sendCommand(commandTable.presetCommand, "UP");
    }
    protected final void presetDown() {
        sendCommand(commandTable.presetCommand, "DOWN");
    }
    protected final void updateBand() {
        TunerBand nowBand;
        // Sirius input is treated as the XM band.
        switch(tuner.getSelectorId(zone.index())){
            case TUNER_FM:
                nowBand = TunerBand.FM;
                break;
            case TUNER_AM:
                nowBand = TunerBand.AM;
                break;
            case TUNER_XM:
            case TUNER_SIRIUS:
                nowBand = TunerBand.XM;
                break;
            default:
                nowBand = TunerBand.NONE;
                break;
        }
        // Acts only when the selector maps to a tuner band different from the stored one, so a
        // non-tuner selector keeps the old band and sends no queries.
        if(nowBand != TunerBand.NONE && nowBand != band){
            if(band != nowBand){
                band = nowBand;
                frequency = 0;
            }
            queryStatus(commandTable.tunerCommand);
            queryStatus(commandTable.presetCommand);
        }
    }

}
