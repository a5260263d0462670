/*
 * Holds the fixed IscpCommand codes for four zones, indexed 0 to 3, built once in the static
 * block. Senders look up a zone's row with forZone and read the field for the feature they need.
 * IscpCommand.nul marks a feature the zone lacks, and callers test for it before sending anything.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;

public final class CommandTable2 {
    public final IscpCommand stateCommand;
    public final IscpCommand muteCommand;
    public final IscpCommand volumeCommand;
    public final IscpCommand inputCommand;
    public final IscpCommand balanceCommand;
    public final IscpCommand tunerCommand;
    public final IscpCommand presetCommand;
    public final IscpCommand inputNameCommand;
    public final IscpCommand nameCommand;

    public final IscpCommand[] toneCommands;
    public final IscpCommand[] listeningModeCommands;
    /**
     * Rows are zones. Row 0 has seven real entries, rows 1 and 2 have only index 0 set, and row 3
     * has none. Reading past index 0 outside zone 0 therefore yields nul.
     */
    private static final IscpCommand[][] toneCommandTable;
    /**
     * Only zone 0 has switch commands; each row becomes that zone's listeningModeCommands.
     */
    private static final IscpCommand[][] switchCommandTable;
    private static final CommandTable2[] zoneTable;

    static {
        toneCommandTable = new IscpCommand[][]{{IscpCommand.TFR, IscpCommand.TFW, IscpCommand.TFH, IscpCommand.TCT, IscpCommand.TSR, IscpCommand.TSB, IscpCommand.TSW}, {IscpCommand.ZTN, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul}, {IscpCommand.TN3, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul}, {IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul, IscpCommand.nul}};

        switchCommandTable = new IscpCommand[][]{{IscpCommand.CTL, IscpCommand.SWL, IscpCommand.SW2}, {IscpCommand.nul, IscpCommand.nul, IscpCommand.nul}, {IscpCommand.nul, IscpCommand.nul, IscpCommand.nul}, {IscpCommand.nul, IscpCommand.nul, IscpCommand.nul}};

        // Argument order follows the constructor: state, mute, volume, input, balance, tuner,
        // preset, input name, name, tones, switches. Balance is nul for zones 0 and 3, and input
        // name is nul outside zone 0.
        zoneTable = new CommandTable2[]{new CommandTable2(IscpCommand.PWR, IscpCommand.AMT, IscpCommand.MVL, IscpCommand.SLI, IscpCommand.nul, IscpCommand.TUN, IscpCommand.PRS, IscpCommand.DSN, IscpCommand.NTC, toneCommandTable[0], switchCommandTable[0]), new CommandTable2(IscpCommand.ZPW, IscpCommand.ZMT, IscpCommand.ZVL, IscpCommand.SLZ, IscpCommand.ZBL, IscpCommand.TUZ, IscpCommand.PRZ, IscpCommand.nul, IscpCommand.NTZ, toneCommandTable[1], switchCommandTable[1]), new CommandTable2(IscpCommand.PW3, IscpCommand.MT3, IscpCommand.VL3, IscpCommand.SL3, IscpCommand.BL3, IscpCommand.TU3, IscpCommand.PR3, IscpCommand.nul, IscpCommand.NT3, toneCommandTable[2], switchCommandTable[2]), new CommandTable2(IscpCommand.PW4, IscpCommand.MT4, IscpCommand.VL4, IscpCommand.SL4, IscpCommand.nul, IscpCommand.TU4, IscpCommand.PR4, IscpCommand.nul, IscpCommand.NT4, toneCommandTable[3], switchCommandTable[3])};
    }

    /**
     * There is no bounds check, so a zone outside 0 to 3, including a negative byte, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static CommandTable2 forZone(byte zone) {
        return zoneTable[zone];
    }

    /**
     * Returns the static array itself, so a write into it changes what forZone returns for every
     * caller.
     */
    protected static CommandTable2[] allZones() {
        return zoneTable;
    }

    /**
     * Private, so the four rows built in the static block are the only instances. The array
     * arguments are stored as given, so each row shares its array with the static tables.
     */
    private CommandTable2(IscpCommand stateCommand,
    IscpCommand muteCommand,
    IscpCommand volumeCommand,
    IscpCommand inputCommand,
    IscpCommand balanceCommand,
    IscpCommand tunerCommand,
    IscpCommand presetCommand,
    IscpCommand inputNameCommand,
    IscpCommand nameCommand,
    IscpCommand[] toneCommands,
    IscpCommand[] listeningModeCommands) {
        this.stateCommand = stateCommand;
        this.muteCommand = muteCommand;
        this.volumeCommand = volumeCommand;
        this.inputCommand = inputCommand;
        this.balanceCommand = balanceCommand;
        this.tunerCommand = tunerCommand;
        this.presetCommand = presetCommand;
        this.inputNameCommand = inputNameCommand;
        this.nameCommand = nameCommand;
        this.toneCommands = toneCommands;
        this.listeningModeCommands = listeningModeCommands;
    }
}
