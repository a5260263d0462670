/*
 * Sends per-zone commands through sendCommand2, filling their values from stored status. Power,
 * mute, tone, balance and input read avrController.getDevice().status, while volume comes from a
 * step counter kept here for each zone. Setters send the given value; where the text carries two
 * parts, as tone does, the part not being set is filled from stored status. The counters persist
 * across calls, so stepCommand depends on earlier steps, and setVolume leaves them untouched.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;

final class StateCommandSender
implements CommandSender3 {

    final ZoneCommandSet owner;
    /**
     * One step counter per zone, at indexes 0 to 3, all starting at 0. Only stepCommand writes
     * them; queryVolume reads them.
     */
    List counters;

    StateCommandSender(ZoneCommandSet zoneCommandSet) {
        this.owner = zoneCommandSet;
        this.counters = new ArrayList();
        this.counters.add(0);
        this.counters.add(0);
        this.counters.add(0);
        this.counters.add(0);
    }

    /**
     * Reads the zone's bass from device status for zones 0 to 2, while zone 3 keeps 0. The float
     * is truncated toward zero, so 2.9 becomes formatOffset(2, 2).
     */
    private static String formatBass(byte zone, AvrController2 avrController2) {
        float bass = 0.0f;
        switch (zone) {
            case 0: {
                bass = avrController2.getDevice().status.mainBass;
                break;
            }
            case 1: {
                bass = avrController2.getDevice().status.zone2Bass;
                break;
            }
            case 2: {
                bass = avrController2.getDevice().status.zone3Bass;
                break;
            }
        }
        return AvrController2.formatOffset((int)bass, 2);
    }

    /**
     * Same as formatBass, but reads the zone's treble value.
     */
    private static String formatTreble(byte zone, AvrController2 avrController2) {
        float treble = 0.0f;
        switch (zone) {
            case 0: {
                treble = avrController2.getDevice().status.mainTreble;
                break;
            }
            case 1: {
                treble = avrController2.getDevice().status.zone2Treble;
                break;
            }
            case 2: {
                treble = avrController2.getDevice().status.zone3Treble;
                break;
            }
        }
        return AvrController2.formatOffset((int)treble, 2);
    }

    /**
     * Maps the zone to its stored input function id, then to that id's function-table parameter,
     * written as two uppercase hex digits.
     */
    private static String formatInputId(byte zone, AvrController avrController) {
        int functionId = 0;
        switch (zone) {
            case 0: {
                functionId = avrController.getDevice().status.mainInput;
                break;
            }
            case 1: {
                functionId = avrController.getDevice().status.zone2Input;
                break;
            }
            case 2: {
                functionId = avrController.getDevice().status.zone3Input;
                break;
            }
            case 3: {
                functionId = avrController.getDevice().status.zone4Input;
                break;
            }
        }
        // -1 means no stored input: fall back to the zone's first selectable input
        if (functionId == -1) {
            InputFunctionEntry inputFunctionEntry = ((SourceState) Sources.ALL_STATES.modes.get(zone)).getInputEntry();
            // When the zone has no fallback entry, the empty string tells queryInput to send
            // nothing.
            if (inputFunctionEntry == null) {
                return "";
            }
            functionId = inputFunctionEntry.getCode();
        }
        // The hex is of the function parameter, not of the id: a parameter of 35 gives "23".
        return String.format("%02X", avrController.getFunctionTable().getFunctionParam(functionId));
    }

    @Override
    public final boolean queryPower(byte zone, AvrController avrController) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).stateCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            // Each zone's stored power value picks the suffix: only 1 sends "01", and any other
            // value sends "00".
            String value = String.valueOf(iscpCommand.toString()) + ((zone == 0 ? avrController.getDevice().status.powerState : (zone == 1 ? avrController.getDevice().status.zone2Power : (zone == 2 ? avrController.getDevice().status.zone3Power : (zone == 3 ? avrController.getDevice().status.zone4Power : 0)))) == 1 ? "01" : "00");
            bl = avrController.sendCommand2(value);
        }
        return bl;
    }

    @Override
    public final boolean setState(byte zone, AvrController avrController, int state) {
        String value;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).stateCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            // Same mapping as QueryCommandSender.setState, but sent through sendCommand2. 1 gives
            // "01", 0 gives "00", and anything else sends nothing.
            switch (state) {
                case 1: {
                    value = "01";
                    break;
                }
                case 0: {
                    value = "00";
                    break;
                }
                default: {
                    return bl;
                }
            }
            bl = avrController.sendCommand2(String.valueOf(iscpCommand.toString()) + value);
        }
        return bl;
    }

    @Override
    public final boolean queryBass(byte zone, AvrController2 avrController2) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).toneCommands[0];
        if (iscpCommand == IscpCommand.nul) return bl;
        // Both tone parts come from stored status. With bass 4.0 and treble -2.0, the text is the
        // command, then "B" and formatOffset(4, 2), then "T" and formatOffset(-2, 2).
        String bass = StateCommandSender.formatBass(zone, avrController2);
        String treble = StateCommandSender.formatTreble(zone, avrController2);
        return avrController2.sendCommand2(String.valueOf(iscpCommand.toString()) + "B" + bass + "T" + treble);
    }

    @Override
    public final boolean setBass(byte zone, AvrController2 avrController2, float value) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).toneCommands[0];
        if (iscpCommand == IscpCommand.nul) return bl;
        String substring = AvrController2.formatOffset((int)value, 2);
        // The new bass is paired with the stored treble so the command still carries both parts.
        // Stored status is only read here, not updated.
        String substring2 = StateCommandSender.formatTreble(zone, avrController2);
        return avrController2.sendCommand2(String.valueOf(iscpCommand.toString()) + "B" + substring + "T" + substring2);
    }

    @Override
    public final boolean queryBalance(byte zone, AvrController2 avrController2, int level) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).balanceCommand;
        if (iscpCommand == IscpCommand.nul) return bl;
        int left = 0;
        int right = 0;
        // Only zones 1 and 2 reach here, since zones 0 and 3 have a nul balance command.
        switch (zone) {
            case 1: {
                left = (int)avrController2.getDevice().status.zone2BalanceLeft;
                right = (int)avrController2.getDevice().status.zone2BalanceRight;
                break;
            }
            case 2: {
                left = (int)avrController2.getDevice().status.zone3BalanceLeft;
                right = (int)avrController2.getDevice().status.zone3BalanceRight;
                break;
            }
        }
        // a positive first value is sent negated, otherwise only a positive second value is sent
        if (left > 0) {
            right = left * -1;
        } else if (right <= 0) {
            right = 0;
        }
        // Worked cases: left 3 with right 0 sends -3; left 0 with right 5 sends 5; left -1 with
        // right -4 sends 0.
        String value = AvrController2.formatOffset(right, 2);
        return avrController2.sendCommand2(String.valueOf(iscpCommand.toString()) + value);
    }

    @Override
    public final boolean setBalance(byte zone, AvrController2 avrController2, int channel, float level) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).balanceCommand;
        boolean bl = false;
        if (iscpCommand == IscpCommand.nul) return bl;
        // level is truncated toward zero and sent on its own, with no stored value added.
        String value = AvrController2.formatOffset((int)level, 2);
        return avrController2.sendCommand2(String.valueOf(iscpCommand.toString()) + value);
    }

    @Override
    public final boolean queryMute(byte zone, AvrController avrController) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).muteCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            int mute = 0;
            switch (zone) {
                case 0: mute = avrController.getDevice().status.mainMute; break;
                case 1: mute = avrController.getDevice().status.zone2Mute; break;
                case 2: mute = avrController.getDevice().status.zone3Mute; break;
                case 3: mute = avrController.getDevice().status.zone4Mute; break;
            }
            // Only a stored 1 sends "01"; 0 or any other value sends "00".
            String muteHex = mute == 1 ? "01" : "00";
            bl = avrController.sendCommand2(String.valueOf(iscpCommand.toString()) + muteHex);
        }
        return bl;
    }

    @Override
    public final boolean stepCommand(byte zone, AvrController avrController, int direction) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).volumeCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            Integer n = (Integer)this.counters.get(zone);
            if (n == null) {
                n = 0;
            }
            int volume = 0;
            // Direction 0 proposes n + 1, direction 1 proposes n - 1, and any other direction
            // proposes 0.
            switch (direction) {
                case 0: volume = n + 1; break;
                case 1: volume = n - 1; break;
            }
            boolean canUpdate = false;
            switch (zone) {
                case 0: canUpdate = avrController.getSettings().levelRange.contains(volume); break;
                case 1: canUpdate = avrController.getSettings().gainRange.contains(volume); break;
                case 2: canUpdate = avrController.getSettings().bassRange.contains(volume); break;
                case 3: canUpdate = avrController.getSettings().trebleRange.contains(volume); break;
            }
            // A proposal outside the zone's range is dropped, but the command is still sent with
            // the unchanged counter. From 5, stepping up sends "06" if 6 is in range and "05" if
            // it is not.
            if (canUpdate) {
                this.counters.set(zone, volume);
            }
            bl = avrController.sendCommand2(String.valueOf(iscpCommand.toString()) + String.format("%02X", this.counters.get(zone)));
        }
        return bl;
    }

    @Override
    public final boolean queryTone(byte zone, AvrController2 avrController2) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).toneCommands[0];
        if (iscpCommand == IscpCommand.nul) return bl;
        String bass = StateCommandSender.formatBass(zone, avrController2);
        String treble = StateCommandSender.formatTreble(zone, avrController2);
        return avrController2.sendCommand2(String.valueOf(iscpCommand.toString()) + "B" + bass + "T" + treble);
    }

    @Override
    public final boolean setTreble(byte zone, AvrController2 avrController2, float value) {
        boolean bl = false;
        IscpCommand iscpCommand = CommandTable2.forZone(zone).toneCommands[0];
        if (iscpCommand == IscpCommand.nul) return bl;
        // Mirror of setBass: the stored bass is paired with the new treble, which is truncated
        // toward zero.
        String substring = StateCommandSender.formatBass(zone, avrController2);
        String substring2 = AvrController2.formatOffset((int)value, 2);
        return avrController2.sendCommand2(String.valueOf(iscpCommand.toString()) + "B" + substring + "T" + substring2);
    }

    @Override
    public final boolean queryVolume(byte zone, AvrController avrController) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).volumeCommand;
        boolean bl = false;
        if (iscpCommand == IscpCommand.nul) return bl;
        // Reports this sender's counter, not device status: a counter of 12 sends "0C".
        Integer n = (Integer)this.counters.get(zone);
        if (n == null) {
            n = 0;
        }
        String value = String.valueOf(iscpCommand.toString()) + String.format("%02X", n);
        return avrController.sendCommand2(value);
    }

    @Override
    public final boolean setVolume(byte zone, AvrController avrController, int volume) {
        IscpCommand command = CommandTable2.forZone(zone).volumeCommand;
        boolean sendCommand2 = false;
        if (command != IscpCommand.nul) {
            // Same hex rule as elsewhere, so 10 gives "0A". The zone's counter is left as it was,
            // so queryVolume and stepCommand keep using the old count.
            String volumeStr = String.format("%02X", volume);
            sendCommand2 = avrController.sendCommand2(command.toString() + volumeStr);
        }
        return sendCommand2;
    }

    @Override
    public final boolean queryInput(byte zone, AvrController avrController) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).inputCommand;
        String formattedInputValue;
        boolean bl = false;
        // formatInputId runs twice: once to test for the empty string it returns when no fallback
        // entry exists, and once to build the command text.
        if (iscpCommand == IscpCommand.nul || (formattedInputValue = StateCommandSender.formatInputId(zone, avrController)) == "") return bl;
        return avrController.sendCommand2(String.valueOf(iscpCommand.toString()) + StateCommandSender.formatInputId(zone, avrController));
    }

    @Override
    public final boolean selectInput(byte zone, AvrController avrController, int functionId) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).inputCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            // Same mapping as QueryCommandSender.selectInput: function id to parameter to
            // SelectorId, sent as two hex digits of the selector's id.
            SelectorId selectorId = SelectorId.toEnum(avrController.getFunctionTable().getFunctionParam(functionId));
            bl = avrController.sendCommand2(String.format("%s%02X", new Object[]{iscpCommand.toString(), selectorId.id()}));
        }
        return bl;
    }

    @Override
    public final boolean setMuteState(byte zone, AvrController avrController, int muteState) {
        IscpCommand iscpCommand = CommandTable2.forZone(zone).muteCommand;
        boolean bl = false;
        if (iscpCommand != IscpCommand.nul) {
            String muteValue;
            // Only 1 and 0 are accepted; any other muteState returns false without sending.
            switch (muteState) {
                case 1: {
                    muteValue = "01";
                    break;
                }
                case 0: {
                    muteValue = "00";
                    break;
                }
                default: {
                    return bl;
                }
            }
            bl = avrController.sendCommand2(String.valueOf(iscpCommand.toString()) + muteValue);
        }
        return bl;
    }
}
