/*
 * Keeps the tuner preset table as a list of TunerStation entries sorted by id, with ids from 1 to
 * the capacity reported by the NRI info. create seeds the table from the NRI preset list, and
 * handlePresetMessage and updatePreset add or replace entries as preset data arrives, notifying
 * the tuner when the zone tuner is enabled. continueScan requests the lowest preset number still
 * missing and arms a timer whose ScanTimeoutHandler calls continueScan again. A reply whose number
 * equals scanIndex cancels that timer and moves the scan on to the next gap.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import java.util.ArrayList;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpParameterSetup;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerBand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerStation;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.PeriodicTimer;

public final class PresetManager {
    Tuner tuner;
    private boolean loaded;
    private PeriodicTimer scanTimer;
    private int presetCount;
    /**
     * Sorted ascending by id, at most one entry per id, each id within 1..presetCount; only
     * insertPreset changes it, and continueScan and getPreset rely on that order.
     */
    private ArrayList presets;
    /**
     * Preset number most recently requested by continueScan; handlePresetMessage compares incoming
     * preset numbers with it to tell a scan reply from other preset data.
     */
    private int scanIndex;
    private boolean scanning;

    private PresetManager(Tuner tuner) {
        this.tuner = tuner;
    }

    public static PresetManager create(Tuner tuner) {
        PresetManager presetManager;
        presetManager = new PresetManager(tuner);
        // Capacity is read once here; stations whose id is above it are rejected by insertPreset
        // and handlePresetMessage.
        presetManager.presetCount = presetManager.tuner.getNriInfo().getPresetCapacity();
        presetManager.presets = new ArrayList(presetManager.presetCount);
        presetManager.tuner.getNriInfo();
        presetManager.loaded = true;
        presetManager.scanning = false;
        if(presetManager.tuner.getNriInfo().hasPresetList()){
            Iterator itrTunerStation = presetManager.tuner.getNriInfo().getPresetList().iterator();
            do {
                if (!itrTunerStation.hasNext())
                    break;
                TunerStation tunerStation = (TunerStation) itrTunerStation.next();
                presetManager.insertPreset(tunerStation);
            } while (true);
        }
      return presetManager;
    }

    final void continueScan() {
        if (scanning)
            if (presets.size() < presetCount) {
                // find the lowest preset number not yet received
                int index = 0;
                int i;
                // Walks the sorted list while its ids cover 1, 2, 3 and so on without a gap, so i
                // ends at the first missing number; for ids [1, 2, 4], i stops at 3 because 4 > 3,
                // and "CQSTNPS003" is sent.
                for (i = 1; index < presets.size() && ((TunerStation) presets.get(index)).getId() <= i; i++) {
                    index++;
                }

                scanIndex = i;
                IscpCommand iscpcommand = IscpCommand.sPS;
                String s = String.format("CQSTNPS%03d", new Object[] {
                    Integer.valueOf(i)
                });
                tuner.sendCommand(iscpcommand, s);
                // A fresh timer is created for each request; if no reply comes, ScanTimeoutHandler
                // calls continueScan, which asks again for the same lowest missing number.
                scanTimer = PeriodicTimer.create(new ScanTimeoutHandler(this));
                scanTimer.start(false, 3000);
            } else {
                // Every slot from 1 to presetCount is filled, so the scan ends and any pending
                // timer is dropped.
                loaded = true;
                scanning = false;
                if (scanTimer != null) {
                    scanTimer.cancel();
                    scanTimer = null;
                }
            }
    }

    /**
     * Inserts or replaces by id while keeping the list sorted; null, id 0 or below, and ids above
     * presetCount are ignored. With ids [1, 3, 5], a station with id 4 goes in before 5, giving
     * [1, 3, 4, 5], while a station with id 3 replaces the existing entry.
     */
    private void insertPreset(TunerStation tunerStation) {
        if(tunerStation != null && tunerStation.getId() > 0 && tunerStation.getId() <= presetCount){
            int j;
            for(j = 0;j < presets.size();j++){
                TunerStation tunerStation1 = (TunerStation)presets.get(j);
                if(tunerStation1.getId() == tunerStation.getId()){
                    presets.set(j,tunerStation);
                    break;
                }
                else if (tunerStation1.getId() >= tunerStation.getId()) {
                    presets.add(j, tunerStation);
                    break;
                }
            }
            // j reaches the list size only if the loop finished without inserting, which happens
            // for an empty list or an id larger than every stored id, so the station is appended.
            if (j == presets.size()){
                presets.add(tunerStation);
            }
            if(presetCount == presets.size()){
                loaded = true;
                return;
            }
        }
    }

    public final int getPresetCount() {
        return presetCount;
    }
    /**
     * index is zero-based while station ids are one-based, so index 0 looks for id 1; a slot not
     * yet received returns null.
     */
    public final TunerStation getPreset(int index) {
        if(index >= 0 && index < presetCount){
            int i = index + 1;
            Iterator iterator = presets.iterator();
            TunerStation tunerStation;
            while(iterator.hasNext()){
                tunerStation = (TunerStation) iterator.next();
                if(tunerStation.getId() == i)
                return tunerStation;
            }
            return null;
        }
        return null;
    }
    /**
     * Handles three shapes of preset data: only the number (PS) gives a placeholder station, all
     * four of PS, BD, FQ and NM give a full station, and any other mix is ignored.
     */
    public final void handlePresetMessage(IscpMessage iscpmessage) {
        String s = iscpmessage.getParameterSetup().get(IscpParameterSetup.SetupParam.PS);
        String s1 = iscpmessage.getParameterSetup().get(IscpParameterSetup.SetupParam.BD);
        String s2 = iscpmessage.getParameterSetup().get(IscpParameterSetup.SetupParam.FQ);
        String s3 = iscpmessage.getParameterSetup().get(IscpParameterSetup.SetupParam.NM);
        if(s!=null) {
            int i = 0;
            try {
                i = Integer.parseInt(s);
            }
            catch(NumberFormatException e) {
                return;
            }
            int j = 0;
            // A preset number that is not numeric or lies outside 1..presetCount drops the whole
            // message.
            if (i > 0 && i <= presetCount){
                TunerStation tunerStation = null;
                if(s1==null && s2==null && s3==null) {
                    tunerStation = TunerStation.ofId(i);
                }
                else if(s1==null || s2==null || s3==null)
                {}
                else {
                    try {
                        j = Integer.parseInt(s2);
                    } catch(NumberFormatException e) {
                        return;
                    }
                    // Band codes are matched as three characters including the trailing space; any
                    // other code maps to NONE and produces no station.
                    TunerBand priority =
                            s1.equals("AM ")
                                    ? TunerBand.AM
                                    : s1.equals("FM ")
                                    ? TunerBand.FM
                                    : s1.equals("XM ") ? TunerBand.XM : TunerBand.NONE;
                    if(priority != TunerBand.NONE){
                        BandRange bandRange = tuner.getRangeFor(priority);
                        // A frequency outside the band's range drops the message, so the table
                        // holds no station beyond its band limits.
                        if(j >= bandRange.getMin() && j <= bandRange.getMax())
                        tunerStation = TunerStation.of(i, priority, j, s3);
                    }
                }
                if(tunerStation != null){
                    insertPreset(tunerStation);
                    // This is the reply to the scan request, so the timeout is cancelled before
                    // continueScan asks for the next missing number.
                    if(i == scanIndex){
                        if(scanTimer!=null){
                            scanTimer.cancel();
                            scanTimer = null;
                        }
                        continueScan();
                    }
                    if(tuner.isZoneTunerEnabled())
                    tuner.notifyState(Tuner.TunerState.TUNER_PRESET_LIST);
                }
            }
        }
    }

    public final void updatePreset(TunerStation tunerStation) {
        insertPreset(tunerStation);
        if(tuner.isZoneTunerEnabled())
        tuner.notifyState(Tuner.TunerState.TUNER_PRESET_LIST);
    }
}
