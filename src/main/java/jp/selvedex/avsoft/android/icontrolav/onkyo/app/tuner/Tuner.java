/*
 * Manages tuning of a receiver's AM, FM and XM bands zone by zone: the constructor builds a
 * PresetManager and a ZoneTuner for each zone NriInfo lists, and most public calls find the
 * ZoneTuner of the zone selected in BaseActivity and delegate to it. handleCommand lets preset and
 * setup messages update the preset manager or the amStep and fmStep fields, then offers each
 * message to the ZoneTuners. Those steps, first set by initStep, drive frequency formatting,
 * default band ranges and getStep. Listeners hear state changes through TunerStateBroadcaster, and
 * enum switches go through lazily built ordinal tables.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AbstractReceiver;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpParameterSetup;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpParameterSetup.SetupParam;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.Destination;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerBand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerSettings;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerStation;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneInfo;

/**
 * Instance state is the two steps, the listener broadcaster, the controller every receiver query
 * goes through, the zone map and the preset manager; the three static tables are shared by all
 * instances.
 */
public final class Tuner {
    /**
     * Each table maps an enum constant's ordinal to the case label used in this class's switches;
     * it is built on first use and cached, and an entry left at 0 matches no case, so that
     * constant reaches the default branch.
     */
    private static int[] bandOrdinals;
    private static int[] destinationOrdinals;
    private static int[] commandOrdinals;

    /** the current AM frequency step */
    private int amStep;
    /** the current FM frequency step */
    private int fmStep;

    /** the state listener management */
    private TunerStateBroadcaster stateNotifier = new TunerStateBroadcaster(this);

    /** the associated controller object */
    AbstractReceiver controller;

    /**
     * ZoneId to ZoneTuner, filled only in the constructor; a zone absent from NriInfo at that time
     * has no entry, so get returns null, which every caller here checks.
     */
    private final Map zoneTuners = new HashMap();

    private PresetManager presetManager;

    /**
     * controller must be assigned first, because getNriInfo, used by the zone loop below, reads
     * through it.
     */
    private Tuner(AbstractReceiver abstractReceiver)
    {
        controller = abstractReceiver;

        presetManager = PresetManager.create(this);
        for (ZoneInfo zoneInfo : getNriInfo().getZones())
        {
            // If NriInfo lists a zone id twice, put replaces the earlier entry, so the ZoneTuner
            // created last is kept.
            zoneTuners.put(zoneInfo.getZoneId(),
                    ZoneTuner.create(zoneInfo.getZoneId(), this));
        }
    }

    /**
     * Creates the handler instance.
     * @param control the controller
     * @return the created handler object
     */
    public static Tuner create(AbstractReceiver control)
    {
        return new Tuner(control);
    }

    /**
     * Maps a band to the unit shown beside its frequency: FM gives "MHz", AM "KHz", XM "ch"; NONE,
     * or a band whose table entry stayed 0, gives the empty string.
     */
    public static String getBandUnit(TunerBand band)
    {
        switch(getBandOrdinals()[band.ordinal()])
        {
            case 2:
                return "MHz";

            case 3:
                return "KHz";

            case 4:
                return "ch";

            default:
                return "";
        }
    }

    /**
     * Looks up the ZoneTuner for the zone index currently selected in BaseActivity; returns null
     * when that zone got no tuner at construction.
     */
    private ZoneTuner currentZoneTuner()
    {
        ZoneId zoneId = ZoneId.toEnum(BaseActivity.getCurrentZone().zoneIndex);
        return (ZoneTuner)zoneTuners.get(zoneId);
    }

    /** Lazily builds the switch table for the band ordinals. */
    private static int[] getBandOrdinals()
    {
        if(bandOrdinals != null)
            return bandOrdinals;
        // One slot per TunerBand constant, labelled FM 2, AM 3, XM 4, NONE 1. Each assignment has
        // its own try, so a constant missing from the enum at run time throws NoSuchFieldError for
        // that slot only, leaving it 0 while the others are still filled.
        int ai[] = new int[TunerBand.values().length];
        try
        {
            ai[TunerBand.AM.ordinal()] = 3;
        }
        catch(NoSuchFieldError _ex) { }
        try
        {
            ai[TunerBand.FM.ordinal()] = 2;
        }
        catch(NoSuchFieldError _ex) { }
        try
        {
            ai[TunerBand.NONE.ordinal()] = 1;
        }
        catch(NoSuchFieldError _ex) { }
        try
        {
            ai[TunerBand.XM.ordinal()] = 4;
        }
        catch(NoSuchFieldError _ex) { }
        
        bandOrdinals = ai;
        return bandOrdinals;
    }

    /** Lazily builds the switch table for the destination ordinals. */
    private static int[] getDestinationOrdinals()
    {
        if(destinationOrdinals != null)
            return destinationOrdinals;
        // Labels here are NORTH_AMERICA 1, EU_or_ASIA 2, JAPAN 3 and UNKNOWN 4; initStep switches
        // on them.
        int ai[] = new int[Destination.values().length];
        try
        {
            ai[Destination.EU_or_ASIA.ordinal()] = 2;
        }
        catch(NoSuchFieldError _ex) { }
        try
        {
            ai[Destination.JAPAN.ordinal()] = 3;
        }
        catch(NoSuchFieldError _ex) { }
        try
        {
            ai[Destination.NORTH_AMERICA.ordinal()] = 1;
        }
        catch(NoSuchFieldError _ex) { }
        try
        {
            ai[Destination.UNKNOWN.ordinal()] = 4;
        }
        catch(NoSuchFieldError _ex) { }
        
        destinationOrdinals = ai;
        return destinationOrdinals;
    }

    /** Lazily builds the switch table for the command ordinals. */
    private static int[] getCommandOrdinals()
    {
        if(commandOrdinals != null)
            return commandOrdinals;
        // Only labels 41 (sPS) and 43 (sTN) have cases in handleCommand; every other command takes
        // no action there and goes straight on to the zone tuners.
        int ai[] = new int[IscpCommand.values().length];
        try { ai[IscpCommand.AMT.ordinal()] = 53; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.BL3.ordinal()] = 78; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CAP.ordinal()] = 94; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CCD.ordinal()] = 89; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CCM.ordinal()] = 29; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CD2.ordinal()] = 31; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CDV.ordinal()] = 30; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CEC.ordinal()] = 28; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CFS.ordinal()] = 45; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CST.ordinal()] = 47; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CT2.ordinal()] = 33; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CTL.ordinal()] = 72; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CTM.ordinal()] = 48; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CTS.ordinal()] = 46; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.CTV.ordinal()] = 32; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.DIF.ordinal()] = 93; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.DIM.ordinal()] = 92; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.DIR.ordinal()] = 35; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.DSN.ordinal()] = 88; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.DST.ordinal()] = 44; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.ECN.ordinal()] = 1; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.IFA.ordinal()] = 38; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.IFV.ordinal()] = 39; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.LMD.ordinal()] = 37; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.MOT.ordinal()] = 36; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.MT3.ordinal()] = 55; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.MT4.ordinal()] = 56; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.MVL.ordinal()] = 57; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NAL.ordinal()] = 7; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NAT.ordinal()] = 6; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NCP.ordinal()] = 22; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NDS.ordinal()] = 25; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NJA.ordinal()] = 15; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NKY.ordinal()] = 20; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NLA.ordinal()] = 18; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NLS.ordinal()] = 17; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NLT.ordinal()] = 16; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NMD.ordinal()] = 26; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NMS.ordinal()] = 12; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NPR.ordinal()] = 14; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NPU.ordinal()] = 21; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NRI.ordinal()] = 24; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NSB.ordinal()] = 27; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NST.ordinal()] = 11; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NSV.ordinal()] = 19; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NT3.ordinal()] = 4; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NT4.ordinal()] = 5; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NTC.ordinal()] = 2; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NTI.ordinal()] = 8; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NTM.ordinal()] = 9; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NTR.ordinal()] = 10; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NTS.ordinal()] = 13; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.NTZ.ordinal()] = 3; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.OSD.ordinal()] = 91; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PMB.ordinal()] = 34; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.POP.ordinal()] = 23; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PR3.ordinal()] = 85; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PR4.ordinal()] = 86; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PRM.ordinal()] = 87; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PRS.ordinal()] = 83; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PRZ.ordinal()] = 84; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PW3.ordinal()] = 51; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PW4.ordinal()] = 52; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.PWR.ordinal()] = 49; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.SCE.ordinal()] = 90; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.SL3.ordinal()] = 63; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.SL4.ordinal()] = 64; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.SLI.ordinal()] = 61; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.SLZ.ordinal()] = 62; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.SW2.ordinal()] = 74; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.SWL.ordinal()] = 73; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TCT.ordinal()] = 68; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TFH.ordinal()] = 67; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TFR.ordinal()] = 65; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TFW.ordinal()] = 66; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TN3.ordinal()] = 76; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TSB.ordinal()] = 70; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TSR.ordinal()] = 69; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TSW.ordinal()] = 71; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TU3.ordinal()] = 81; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TU4.ordinal()] = 82; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TUN.ordinal()] = 79; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.TUZ.ordinal()] = 80; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.VL3.ordinal()] = 59; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.VL4.ordinal()] = 60; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.ZBL.ordinal()] = 77; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.ZMT.ordinal()] = 54; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.ZPW.ordinal()] = 50; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.ZTN.ordinal()] = 75; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.ZVL.ordinal()] = 58; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.nul.ordinal()] = 95; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.sMN.ordinal()] = 42; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.sNT.ordinal()] = 40; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.sPS.ordinal()] = 41; } catch(NoSuchFieldError _ex) { }
        try { ai[IscpCommand.sTN.ordinal()] = 43; } catch(NoSuchFieldError _ex) { }
        
        commandOrdinals = ai;
        return commandOrdinals;
    }

    /**
     * FM frequencies arrive in kHz and print in MHz, so 87500 becomes "87.50" with two decimals or
     * "87.5" with one; AM and XM print the integer unchanged and NONE prints nothing.
     * String.format uses the default locale, so the decimal mark can be a comma.
     */
    public final String formatFrequency(TunerBand band, int frequency)
    {
        String result;
        switch(getBandOrdinals()[band.ordinal()])
        {
            case 2:
                // Two decimals when fmStep is 50, or when the step is not configurable and the
                // destination is EU_or_ASIA whatever fmStep is; otherwise one decimal, so 98100
                // with fmStep 100 prints "98.1".
                if ((!getNriInfo().isStepConfigurable() && getNriInfo().getDestination() == Destination.EU_or_ASIA)
                        || fmStep == 50)
                    result = String.format("%.2f", ((double)frequency/1000));
                else
                    result = String.format("%.1f", ((double)frequency/1000));
                break;

            case 3:
                result = String.format("%d", frequency);
                break;

            case 4:
                result = String.format("%d", frequency);
                break;

            default:
                result = "";
                break;
        }

        return result;
    }

    protected final SelectorId getSelectorId(int zone)
    {
        return controller.getSelectorAt(zone);
    }

    public final PresetManager getPresetManager()
    {
        return presetManager;
    }

    /**
     * Prefers the range the receiver reports in its TunerSettings for the band; only when that is
     * null does it fall back to built-in limits chosen by band, destination and amStep.
     */
    public final BandRange getRangeFor(TunerBand bandType)
    {
        BandRange result;
        TunerSettings bandSettings = getNriInfo().getTunerSettings(bandType);
        if(bandSettings != null)
        {
            result = bandSettings.getRange();
        }
        else
        {
            switch(getBandOrdinals()[bandType.ordinal()])
            {
                // FM: Japan gets 76000 to 90000 and every other destination 87500 to 108000, North
                // America included, since both branches build the same range.
                case 2:
                    if (getNriInfo().getDestination() == Destination.JAPAN)
                        result = BandRange.create(76000, 90000);
                    else if (getNriInfo().getDestination() == Destination.NORTH_AMERICA)
                        result = BandRange.create(87500, 108000);
                    else
                        result = BandRange.create(87500, 108000);
                    break;

                // AM depends on amStep: 1 gives 522 to 1710, 9 gives 522 to 1629 in Japan and 522
                // to 1611 elsewhere, and any other step falls to 530 to 1710, so an amStep of 10
                // set by handleCommand gives 530 to 1710.
                case 3:
                    if (amStep == 1)
                        result = BandRange.create(522, 1710);
                    else if (amStep == 9)
                        if (getNriInfo().getDestination() == Destination.JAPAN)
                            result = BandRange.create(522, 1629);
                        else
                            result = BandRange.create(522, 1611);
                    else
                        result = BandRange.create(530, 1710);
                    break;

                // XM uses channel numbers 0 to 255; NONE and unmapped bands get the empty range 0
                // to 0.
                case 4:
                    result = BandRange.create(0, 255);
                    break;

                default:
                    result = BandRange.create(0, 0);
                    break;
            }
        }

        return result;
    }

    /**
     * Always reports the flag as true, tagged with the zone currently selected in BaseActivity.
     */
    protected final void notifyState(TunerState tunerState)
    {
        ZoneId zoneId = ZoneId.toEnum(BaseActivity.getCurrentZone().zoneIndex);
        stateNotifier.onStateChanged(tunerState, true, zoneId);
    }

    /**
     * The flag is true only when zoneId's index equals the selected zone's index, so a change for
     * another zone reaches listeners with false.
     */
    protected final void notifyStateForZone(TunerState tunerState, ZoneId zoneId)
    {
        stateNotifier.onStateChanged(tunerState,
                zoneId.index() == BaseActivity.getCurrentZone().zoneIndex, zoneId);
    }

    /**
     * Asks that zone's tuner to update its band; a zone with no tuner is ignored.
     */
    public final void refreshZone(ZoneId zoneId)
    {
        ZoneTuner zoneTuner = (ZoneTuner)zoneTuners.get(zoneId);
        if(zoneTuner != null)
            zoneTuner.updateBand();
    }

    protected final boolean sendCommand(IscpCommand command, String parameter)
    {
        return controller.sendCommand(command, parameter);
    }

    /**
     * Works in two stages: the switch lets sPS messages reach the PresetManager and sTN messages
     * adjust the steps, then, with no early return from the switch, the message is offered to each
     * ZoneTuner and true comes back from the first that handles it. HashMap iteration order is
     * unspecified, so which tuner gets the first try is not fixed.
     */
    public final boolean handleCommand(IscpMessage iscpMessage)
    {
        switch(getCommandOrdinals()[iscpMessage.getCommand().ordinal()])
        {
            case 41:
                if(presetManager != null)
                    presetManager.handlePresetMessage(iscpMessage);                
                break;
            case 43:
                IscpParameterSetup parameters = iscpMessage.getParameterSetup();
                if (parameters != null)
                {
                    // Only the FS setup value changes state: "010" sets fmStep 200 in North
                    // America and amStep 10 elsewhere, "009" sets fmStep 100 in North America and
                    // amStep 9 elsewhere. A missing setup, a missing FS or any other value leaves
                    // both steps unchanged.
                    String fsString = parameters.get(SetupParam.FS);
                    if (fsString != null)
                    {
                        if (fsString.equals("010"))
                        {
                            if (getNriInfo().getDestination() == Destination.NORTH_AMERICA)
                            {
                                fmStep = 200;
                            } else
                            {
                                amStep = 10;
                            }
                        } else if (fsString.equals("009"))
                        {
                            if (getNriInfo().getDestination() == Destination.NORTH_AMERICA)
                            {
                                fmStep = 100;
                            } else
                            {
                                amStep = 9;
                            }
                        }
                    }
                }
                break;
        }

         // Reached for every command, the two handled above included; false means no zone tuner
         // took the message.
         for (Iterator it = zoneTuners.entrySet().iterator(); it.hasNext();)
         {
             Map.Entry entry = (Map.Entry)it.next();
             if (((ZoneTuner) entry.getValue()).handleMessage(iscpMessage))
                 return true;
         }
        return false;
    }

    /**
     * Listeners go into the TunerStateBroadcaster that notifyState and notifyStateForZone call.
     */
    public final void addListener(TunerStateListener tunerStateListener)
    {
        stateNotifier.add(tunerStateListener);
    }

    /**
     * Sets the default AM/FM steps for the destination; the receiver's
     * tuner settings override them when present.
     */
    public final void initStep()
    {
        // Destination defaults come first: JAPAN gets amStep 9 and fmStep 100, while
        // NORTH_AMERICA, EU_or_ASIA, UNKNOWN and unmapped destinations all get 1 and 50.
        switch(getDestinationOrdinals()[getNriInfo().getDestination().ordinal()])
        {
            case 1:
                amStep = 1;
                fmStep = 50;
                break;

            case 2:
                amStep = 1;
                fmStep = 50;
                break;

            case 3:
                amStep = 9;
                fmStep = 100;
                break;

            default:
                amStep = 1;
                fmStep = 50;
                break;
        }
        // Applied after the switch; a band without settings keeps its default, so Japan with only
        // FM settings still has amStep 9.
        TunerSettings fmSettings = getNriInfo().getTunerSettings(TunerBand.FM);
        if (fmSettings != null)
            fmStep = fmSettings.getStep();
        TunerSettings amSettings = getNriInfo().getTunerSettings(TunerBand.AM);
        if (amSettings != null)
            amStep = amSettings.getStep();
    }

    /**
     * Presets are selected only while the MAIN zone is current; in any other zone the call does
     * nothing.
     */
    public final void selectPreset(int presetIndex)
    {
        ZoneId zoneId = ZoneId.toEnum(BaseActivity.getCurrentZone().zoneIndex);
        if (zoneId == ZoneId.MAIN)
        {
            ZoneTuner zoneTuner = currentZoneTuner();
            if(zoneTuner != null)
                zoneTuner.setPreset(presetIndex);
        }
    }

    /**
     * Tunes the current zone's tuner to the band and value given; nothing happens when that zone
     * has no tuner.
     */
    public final void setFrequency(TunerBand bandType, int frequencyValue)
    {
        ZoneTuner zoneTuner = currentZoneTuner();
        if(zoneTuner != null)
            zoneTuner.tuneTo(bandType, frequencyValue);	
    }

    public final void removeListener(TunerStateListener tunerStateListener)
    {
        stateNotifier.remove(tunerStateListener);
    }

    public final boolean isAvailable()
    {    	
    	getNriInfo();
    	return getNriInfo().isTunerAvailable();
    }

    /**
     * True when the alternate selector of the current zone is one that SelectorInfo counts as a
     * tuner id.
     */
    protected final boolean isZoneTunerEnabled()
    {
        return SelectorInfo.isTunerId(controller.getSelectorAlternate(BaseActivity.getCurrentZone().zoneIndex));
    }

    /**
     * Read through the controller's device info on every call; nothing is cached here, so each
     * caller sees whatever NriInfo the device info holds at that moment.
     */
    protected final NriInfo getNriInfo()
    {
        return controller.getDevice().info.getNriInfo();
    }

    /**
     * Gets the current tuner zone.
     * @return the id
     */
    public final ZoneId getZoneId()
    {
        // null when the current zone has no tuner.
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            return zoneTuner.getZone();
        return null;
    }

    /**
     * Steps the current zone's tuner up; a zone with no tuner is ignored, as in scanDown.
     */
    public final void scanUp()
    {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            zoneTuner.tuneUp();
    }

    public final void scanDown()
    {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            zoneTuner.tuneDown();
    }

    public final void stopScan()
    {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            zoneTuner.presetUp();        
    }

    public final void refresh()
    {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            zoneTuner.presetDown();
    }

    /**
     * Returns 0 when the current zone has no tuner.
     */
    public final int getPresetIndex()
    {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            return zoneTuner.getPresetIndex();
        return 0;
    }

    /**
     * Like getBand and getFrequencyText, returns null when the current zone has no tuner.
     */
    public final TunerStation getPreset() {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            return zoneTuner.getPreset();
        return null;
    }

    public final TunerBand getBand() {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            return zoneTuner.getBand();
        return null;
    }

    public final String getFrequencyText()
    {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            return zoneTuner.getFrequencyText();
        return null;
    }

    /**
     * Returns 1 unless the receiver allows configurable steps and the current band is FM or AM,
     * which give fmStep or amStep. For example, a configurable receiver on FM with fmStep 200
     * gives 200, on XM gives 1, and a non-configurable receiver gives 1 even on FM.
     */
    public final int getStep()
    {
        int step = 1;
        TunerBand band = getBand();
        if(getNriInfo().isStepConfigurable() && band != null)
        {
            switch(getBandOrdinals()[band.ordinal()])
            {
                case 2:
                    step = fmStep;
                    break;

                case 3:
                    step = amStep;
                    break;
            }
        }
        return step;
    }

    /**
     * Goes through getRangeFor with the current zone tuner's band, so reported TunerSettings still
     * take precedence; null when the zone has no tuner.
     */
    public final BandRange getCurrentRange()
    {
        ZoneTuner zoneTuner = currentZoneTuner();
        if (zoneTuner != null)
            return getRangeFor(zoneTuner.getBand());
        return null;
    }

    /**
     * States handed to listeners through notifyState and notifyStateForZone.
     */
    public enum TunerState
    {
        NONE,

    /** The tuner is in the tuning mode. */
        RADIO_TUNING,

    /** The tuner is selected as a radio station. */
        RADIO_STATION, 

    /** The tuner is in the preset mode. */
        TUNER_PRESET,

        TUNER_PRESET_LIST;
    }
}
