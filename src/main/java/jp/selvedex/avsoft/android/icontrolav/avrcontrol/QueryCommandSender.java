/*
 * Builds per-zone command strings from CommandTable2 and sends each through
 * AvrController.sendCommand, returning its result. Every method first looks up the zone's command
 * and gives up with false on nul. It then appends either the query suffix or a value encoded as
 * fixed text, as two hex digits, or as text from AvrController2.formatOffset. No mutable state is
 * held, so the methods can be called in any order.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;

/**
 * Sends with sendCommand instead of sendCommand2. Most methods ask for the current value by
 * appending "QSTN", while those that take a value send it directly. Returns false when the zone's
 * command is nul.
 */
final class QueryCommandSender
implements CommandSender3 {

    final ZoneCommandSet owner;

    private QueryCommandSender(ZoneCommandSet zoneCommandSet) {
        this.owner = zoneCommandSet;
    }

    QueryCommandSender(ZoneCommandSet zoneCommandSet, byte zone) {
        this(zoneCommandSet);
    }

    /**
     * Appends the query suffix to the command text; if toString gives "MVL", the result is
     * "MVLQSTN".
     */
    private static String queryName(IscpCommand iscpCommand) {
        return String.valueOf(iscpCommand.toString()) + "QSTN";
    }

    @Override
    public final boolean queryPower(byte zone, AvrController avrController) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).stateCommand;
        if (iscpCommand == IscpCommand.nul) return bl;
        
        String name = QueryCommandSender.queryName(iscpCommand);
        return avrController.sendCommand(name);
    }

    @Override
    public final boolean setState(byte zone, AvrController avrController, int state) {
        String valueString;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).stateCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            // Only 0 and 1 are accepted, sent as "00" and "01"; any other state returns false and
            // sends nothing.
            switch (state) {
                case 0: {
                    valueString = "00";
                    break;
                }
                case 1: {
                    valueString = "01";
                    break;
                }
                default: {
                    return bl;
                }
            }
            bl = avrController.sendCommand(String.valueOf(iscpCommand.toString()) + valueString);
        }
        return bl;
    }

    @Override
    public final boolean queryBass(byte zone, AvrController2 avrController2) {
        boolean bl = false;
        // Slot 0 of the tone row is set only for zones 0, 1 and 2, so zone 3 returns false.
        IscpCommand iscpCommand = CommandTable2.forZone(zone).toneCommands[0];
        if (iscpCommand == IscpCommand.nul) return bl;
        return avrController2.sendCommand(QueryCommandSender.queryName(iscpCommand));
    }

    @Override
    public final boolean setBass(byte zone, AvrController2 avrController2, float value) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).toneCommands[0];
        if (iscpCommand == IscpCommand.nul) return bl;
        // The cast truncates toward zero, so 3.7 becomes 3 and -2.5 becomes -2 before formatting.
        // The bass part is tagged with "B".
        String substring = AvrController2.formatOffset((int)value, 2);
        return avrController2.sendCommand(String.valueOf(iscpCommand.toString()) + "B" + substring);
    }

    @Override
    public final boolean queryBalance(byte zone, AvrController2 avrController2, int level) {
        boolean bl = false;
        // The balance command is nul for zones 0 and 3, so only zones 1 and 2 send this query.
        IscpCommand iscpCommand = CommandTable2.forZone(zone).balanceCommand;
        if (iscpCommand == IscpCommand.nul) return bl;
        return avrController2.sendCommand(QueryCommandSender.queryName(iscpCommand));
    }

    @Override
    public final boolean setBalance(byte zone, AvrController2 avrController2, int channel, float level) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).balanceCommand;
        boolean bl = false;
        if (iscpCommand == IscpCommand.nul) return bl;
        // Only level is sent, truncated toward zero the same way as in setBass.
        String value = AvrController2.formatOffset((int)level, 2);
        return avrController2.sendCommand(String.valueOf(iscpCommand.toString()) + value);
    }

    @Override
    public final boolean queryMute(byte zone, AvrController avrController) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).muteCommand;
        if (iscpCommand == IscpCommand.nul) return bl;
        return avrController.sendCommand(QueryCommandSender.queryName(iscpCommand));
    }

    @Override
    public final boolean stepCommand(byte zone, AvrController avrController, int direction) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).volumeCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            String directionCode;
            // Direction 0 appends "UP" and direction 1 appends "DOWN"; any other value returns
            // false without sending.
            switch (direction) {
                case 0: {
                    directionCode = "UP";
                    break;
                }
                case 1: {
                    directionCode = "DOWN";
                    break;
                }
                default: {
                    return bl;
                }
            }
            String value = String.valueOf(iscpCommand.toString()) + directionCode;
            bl = avrController.sendCommand(value);
        }
        return bl;
    }

    @Override
    public final boolean queryTone(byte zone, AvrController2 avrController2) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).toneCommands[0];
        if (iscpCommand == IscpCommand.nul) return bl;
        return avrController2.sendCommand(QueryCommandSender.queryName(iscpCommand));
    }

    @Override
    public final boolean setTreble(byte zone, AvrController2 avrController2, float value) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).toneCommands[0];
        if (iscpCommand == IscpCommand.nul) return bl;
        // Treble goes out with only the "T" tag, so this command carries no bass part. Truncation
        // works as in setBass.
        String intValue = AvrController2.formatOffset((int)value, 2);
        return avrController2.sendCommand(String.valueOf(iscpCommand.toString()) + "T" + intValue);
    }

    @Override
    public final boolean queryVolume(byte zone, AvrController avrController) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).volumeCommand;
        if (iscpCommand == IscpCommand.nul) return bl;
        
        return avrController.sendCommand(QueryCommandSender.queryName(iscpCommand));
    }

    @Override
    public final boolean setVolume(byte zone, AvrController avrController, int volume) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).volumeCommand;
        if (iscpCommand == IscpCommand.nul) return bl;
        // %02X pads to at least two uppercase hex digits: 5 becomes "05", 26 becomes "1A" and 300
        // becomes "12C". A negative int prints as eight digits, so -1 gives "FFFFFFFF".
        String hexVolumeValue = String.format("%02X", volume);
        return avrController.sendCommand(String.valueOf(iscpCommand.toString()) + hexVolumeValue);
    }

    @Override
    public final boolean queryInput(byte zone, AvrController avrController) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).inputCommand;
        if (iscpCommand == IscpCommand.nul) return bl;
        return avrController.sendCommand(QueryCommandSender.queryName(iscpCommand));
    }

    @Override
    public final boolean selectInput(byte zone, AvrController avrController, int functionId) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).inputCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            // functionId is not sent as is. The function table maps it to a parameter,
            // SelectorId.toEnum turns that parameter into a selector, and the selector's id is
            // written as two hex digits. For example, id 0x2A appends "2A" to the command text.
            SelectorId selectorId = SelectorId.toEnum(avrController.getFunctionTable().getFunctionParam(functionId));
            bl = avrController.sendCommand(String.format("%s%02X", new Object[]{iscpCommand.toString(), selectorId.id()}));
        }
        return bl;
    }

    @Override
    public final boolean setMuteState(byte zone, AvrController avrController, int muteState) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).muteCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            String muteValue;
            // As in setState, only 0 and 1 map to "00" and "01"; other values send nothing and
            // return false.
            switch (muteState) {
                case 0: {
                    muteValue = "00";
                    break;
                }
                case 1: {
                    muteValue = "01";
                    break;
                }
                default: {
                    return bl;
                }
            }
            bl = avrController.sendCommand(String.valueOf(iscpCommand.toString()) + muteValue);
        }
        return bl;
    }
}
