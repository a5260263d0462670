package jp.selvedex.avsoft.android.icontrolav.input.controller;

import android.util.Log;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvScalerDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrSettings;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandTable2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ZoneCommandSet;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.TextQuery;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorInfo;

/**
 * State and capabilities of one zone of the receiver.
 */
public abstract class SourceState
{
    public final boolean isActiveNow()
    {
        // The controller may be null when no AvrController is registered, and each isMainOutput
        // override decides how to treat that.
        return this.isMainOutput(CommandManager.getInstance().getCommand(AvrController.class));
    }

    public final boolean isPoweredOn()
    {
        // Only a power state of exactly 1 counts as on; NoSource reports 0 and is therefore always off.
        return this.getPowerState() == 1;
    }

    public final boolean isMainZone()
    {
        // Compares this zone's code with the receiver's current zone.
        return this.code == CommandManager.getInstance().getAvrState().status.currentZone;
    }

    public final boolean isRouted()
    {
        return CommandManager.getInstance().isZoneRouted(this.code);
    }

    public final boolean isAvailable()
    {
        return CommandManager.getInstance().isZoneAvailable(this.code);
    }

    public abstract boolean isSecondaryAvailable();

    /**
     * With no AvrController registered it logs a warning and returns AvrSettings.DEFAULT, so a
     * missing controller never yields a null config.
     */
    protected final static AvrSettings getConfig()
    {
        final AvrController commandAV = CommandManager.getInstance().getCommand(AvrController.class);
        if (commandAV == null)
            Log.w("ZoneController", "ZoneController.getConfig(): CommandAvr is null");

        return commandAV == null ? AvrSettings.DEFAULT : commandAV.getSettings();
    }

    public final SourceType getSourceType()
    {
        // getInputIndex supplies the index; NoSource reports -1.
        return InputSources.sourceForIndexAt(this, this.getInputIndex());
    }

    public final jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry getInputEntry()
    {
        // The entry must pass SourceFilter, which means it is not already active and it passes
        // matchesDefinition for this zone.
        return CommandManager.getInstance().getAvrState().info.getInputController().findFirst(new SourceFilter(this));
    }

    public final boolean isCurrentInputAvailable()
    {
        final jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition current = InputSources.getInputAt(CommandManager.getInstance().getAvrState().status.inputSource);
        // Uses the selected input's definition, or the definition at getInputIndex() if that one is
        // empty. If that input is unselectable the result is false. Otherwise the selected input
        // (SLI, FN) must be selectable in the receiver's input list, as its replies store it (the
        // NRI's selectors, RGB and SSC).
        return InputSources.getInputInfo(current.isNone() ? InputSources.getInputAt(this.getInputIndex()) : current).unselectable ? false : CommandManager.getInstance().getAvrState().info.isInputEnabled(CommandManager.getInstance().getAvrState().status.inputSource);
    }

    public abstract boolean isFunctionEnabled(int i);

    public abstract boolean supportsLevel(int i, float f2);

    public abstract boolean hasFloatLevel(float f2);

    public abstract boolean supportsMuteFloat(float f2);

    public abstract boolean isMainOutput(AvrController controller);

    public final boolean isEntryEnabled(jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry entry)
    {
        return this.matchesDefinition((jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition) entry.getDefinition(), CommandManager.getInstance().getCommand(AvrController.class));
    }

    public final int indexOf(jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition definition)
    {
        return InputSources.resolveIndex(CommandManager.getInstance().getCommand(AvrController.class), this, definition);
    }

    public final String resolveNameFor(jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition definition)
    {
    	NriInfo avrState = CommandManager.getInstance().getAvrState().info.getNriInfo();
        // If any selector has icon id 19, an "aux" name is rewritten on the passed definition
        // object itself. Anyone else holding that definition sees "aux_hdmi" afterwards.
        if (definition.displayName.equals("aux")) {
        	for(SelectorInfo selectorInfo : avrState.getSelectors()) {
        		if(selectorInfo.getIconId() == 19) {
        			definition.displayName = "aux_hdmi";
        		}
        	}
        }
        return InputSources.resolveNameFor(this,definition);
    }

    public final boolean isAllowed(jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition definition, AvrController target)
    {
        // Only coded definitions can be allowed; every other kind is refused.
        if (definition instanceof jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition)
        {
            final jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition code = (jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition) definition;
            // hasFunction runs only after matchesDefinition passes. The definition is allowed when
            // the target is null or no input entry holds its param yet.
            return !(!this.matchesDefinition(code, target) || target != null && target.hasFunction(code));
        }
        return false;
    }

    /**
     * Zone code 0 accepts every indexed input; the other zones follow the input
     * rule for their default-source setting when the controller supports it.
     */
    private final boolean matchesDefinition(jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition definition, AvrController builder)
    {
        // Without a controller, or when this zone is not a main output, no definition matches.
        if ((builder != null) && this.isMainOutput(builder))
        {
            final int index = InputSources.resolveIndex(builder, this, definition);
            // An index of zero or below rejects the definition outright.
            if (index > 0)
            {
                // The main zone (code 0) skips the rule checks below.
                if (this.code == 0)
                {
                    return true;
                }

                // Controllers that report unsupported also skip the default-source rule.
                if (!builder.isSupported())
                {
                    return true;
                }

                final jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.FunctionFlags rule = InputSources.getInputInfoFor(builder, definition);
                // defaultOnly admits only default-source zones and nonDefaultOnly admits only the
                // others. A rule with neither flag set falls through to false.
                if (rule.defaultOnly && this.isDefaultSource())
                {
                    return true;
                }

                if (rule.nonDefaultOnly && !this.isDefaultSource())
                {
                    return true;
                }
            }

        }

        return false;
    }

    public final boolean isDefinitionEnabled(jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition definition)
    {
        return this.matchesDefinition(definition, CommandManager.getInstance().getCommand(AvrController.class));
    }

    public final boolean isSelectableEntry(jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry entry)
    {
        // Entries that are already active are excluded, so the current input is not offered again.
        return !entry.isActive() && this.isEntryEnabled(entry);
    }

    public final SourceType getSourceFor(jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition definition)
    {
        return InputSources.sourceForInput(CommandManager.getInstance().getCommand(TextQuery.class), this, definition);
    }

    public abstract byte getMode();

    public abstract float getMinLevel();

    public abstract float getMaxLevel();

    public abstract float getStepLevel();

    public abstract float getOffsetLevel();

    public abstract int getPowerState();

    public abstract int getHeight();

    public abstract int getInputIndex();

    public abstract int getRows();

    public abstract boolean isMonitorable();

    public abstract boolean isStandby();

    public abstract boolean isRecordable();

    public abstract boolean isPlayable();

    public abstract boolean isPairable();

    public abstract boolean isTunable();

    public abstract boolean isSwitchable();

    public abstract boolean isConfigurable(int i);

    public abstract boolean isLocked(int i);

    public abstract boolean isInputEnabled(int i);

    public abstract boolean isOutputEnabled(int i);

    public abstract boolean isSelectedIndex(int i);

    public abstract boolean isDefaultIndex(int i);

    public abstract boolean isDefaultZone();

    public abstract boolean isDefaultSource();

    public abstract boolean isHidden();

    public abstract boolean isReadOnly();

    public abstract boolean isVisible();

    public abstract boolean isReady();

    public abstract boolean isFixed();

    public abstract String getLabel();

    public abstract int getVolumeLimit();

    public abstract ScaleRange getColor();

    /**
     * The zone code is compared with currentZone and passed to CommandManager's routing and
     * availability queries. MainSource uses 0, Zone2Source 1, Zone3Source 2 and NoSource 4.
     */
    SourceState(byte i) {
    	this.code = i;
    }

    public final byte code;

    // Members the everyday screens call

    /**
     * The per-zone ISCP commands (PWR/ZPW/PW3, AMT/ZMT/MT3, MVL/ZVL/VL3, TFR/ZTN/TN3, ZBL/BL3) in
     * their query-sender form: a set sends its value, a request sends "QSTN".
     */
    private static final ZoneCommandSet zoneCommands = new ZoneCommandSet(false);

    /** The ISCP receiver, or null; NoSource (code 4) has no zone commands. */
    private AvrController2 iscp() {
        return this.code < 4 ? CommandManager.getInstance().getCommand(AvrController2.class) : null;
    }

    /**
     * The line-dialect receiver (PO/PF, MO/MF, VU/VD, ?P ?M ?V, TR/BA), or null: it drives the
     * main zone here, and zones 2 and 3 through zone2() and zone3().
     */
    private AvrController line() {
        return this.code == 0 && this.iscp() == null ? CommandManager.getInstance().getCommand(AvrController.class) : null;
    }

    /** The line-dialect receiver for zone 2 (APO/APF, ZU/ZD, Z2MO/Z2MF, ?AP ?ZV ?Z2M), or null. */
    private AvScalerDevice zone2() {
        return this.code == 1 && this.iscp() == null ? CommandManager.getInstance().getCommand(AvScalerDevice.class) : null;
    }

    /** The line-dialect receiver for zone 3 (BPO/BPF, YU/YD, Z3MO/Z3MF, ZT, ?BP ?YV ?Z3M), or null. */
    private AvScalerDevice zone3() {
        return this.code == 2 && this.iscp() == null ? CommandManager.getInstance().getCommand(AvScalerDevice.class) : null;
    }

    private static AvrStatus status() {
        return CommandManager.getInstance().getAvrState().status;
    }

    /** Power: 1 on, 0 standby. */
    public final boolean setMode(int power) {
        return this.iscp() != null ? zoneCommands.setState(this.code, this.iscp(), power) : this.line() != null ? this.line().canIncrementTo(power) : this.zone2() != null ? this.zone2().requestZone2Power(power) : this.zone3() != null && this.zone3().isScalerFlag(power);
    }

    /**
     * The values below are read where the zone's reply handlers store them: MVL, ZVL, VL3, VL4 and
     * AMT, ZMT, MT3, MT4 and TFR, ZTN, TN3 (ZoneCommandSet.registerCommands) on ISCP; VOL, ZV,
     * MUT, Z2MUT, Z3MUT, YV, TR and BA on the line dialect.
     */
    public final int getVolumeLevel() {
        if (this.iscp() != null) {
            switch (this.code) {
                case 0: return status().volumeLevel & 0xFF;
                case 1: return status().zone1Level;
                case 2: return status().zone2Level;
                default: return status().zone3Level;
            }
        }
        return this.code == 0 ? status().mainVolume : this.code == 1 ? status().zone2Volume : this.code == 2 ? status().channel : 0;
    }

    public final boolean setVolumeLevel(int level) {
        return this.iscp() != null ? zoneCommands.setVolume(this.code, this.iscp(), level) : this.line() != null && CommandManager.getInstance().setLevel(level);
    }

    /** Direction 0 steps up, 1 down. */
    public final boolean stepVolume(int direction) {
        return this.iscp() != null ? zoneCommands.stepCommand(this.code, this.iscp(), direction) : this.line() != null ? this.line().wouldBeAtMinimum(direction) : this.zone2() != null ? this.zone2().requestVolumeAdjust(direction) : this.zone3() != null && this.zone3().isVsbFlag(direction);
    }

    /** Asks the zone's volume; the control screen's stop action ends when it is reported. */
    public final boolean stopImmediately() {
        return this.iscp() != null ? zoneCommands.queryVolume(this.code, this.iscp()) : this.line() != null ? this.line().isVolumeLocked() : this.zone2() != null ? this.zone2().requestVolume() : this.zone3() != null && this.zone3().queryVolume();
    }

    /**
     * Asks the zone's power; the control screen's item refresh ends when it is reported. The line
     * dialect's power step (isPowerOn) switches the power on some models, so it is not asked here;
     * zones 2 and 3 of the line receiver are asked (?AP, ?BP).
     */
    public final boolean requestPower() {
        return this.iscp() != null ? zoneCommands.queryPower(this.code, this.iscp()) : this.zone2() != null ? this.zone2().requestPower() : this.zone3() != null && this.zone3().queryBypass();
    }

    /** Asks the zone's input: SLI, SLZ, SL3, SL4 on ISCP, ?F and ?ZS on the line dialect. */
    public final boolean requestInput() {
        return this.iscp() != null ? zoneCommands.queryInput(this.code, this.iscp()) : this.line() != null ? CommandManager.getInstance().requestInput() : this.zone2() != null && this.zone2().requestInputSource();
    }

    /** Asks the zone's state (CommandManager.requestStatus) and its input, which picks the key screen's source face. */
    public final boolean requestUpdate() {
        return CommandManager.getInstance().requestStatus(this.code) | this.requestInput();
    }

    public final boolean hasVolume() {
        return this.code < 4 && CommandTable2.forZone(this.code).volumeCommand != IscpCommand.nul;
    }

    public final boolean hasLevel() {
        return this.code < 4 && CommandTable2.forZone(this.code).balanceCommand != IscpCommand.nul;
    }

    public final int getMuteState() {
        if (this.iscp() != null) {
            switch (this.code) {
                case 0: return status().muteState;
                case 1: return status().zone1Mute;
                case 2: return status().zone1Volume;
                default: return status().zone2Sleep;
            }
        }
        return this.code == 0 ? status().muteCode : this.code == 1 ? status().zone2Mute : this.code == 2 ? status().zone3Mute : 0;
    }

    /** Mute: 1 on, 0 off. */
    public final boolean setValue(int mute) {
        return this.iscp() != null ? zoneCommands.setMuteState(this.code, this.iscp(), mute) : this.line() != null ? this.line().canDecrementFrom(mute) : this.zone2() != null ? this.zone2().requestZone2Mute(mute) : this.zone3() != null && this.zone3().isVhtFlag(mute);
    }

    /** Asks the zone's mute; the control screen's EQ layer action ends when it is reported. */
    public final boolean openEqualizer() {
        return this.iscp() != null ? zoneCommands.queryMute(this.code, this.iscp()) : this.line() != null ? this.line().isMuted() : this.zone2() != null ? this.zone2().requestZone2Mute() : this.zone3() != null && this.zone3().queryMute();
    }

    public final boolean hasSourceSwitch() {
        return this.isSwitchable();
    }

    public final boolean hasSourceMenu() {
        return this.isPlayable();
    }

    public final boolean hasSourceSettings() {
        return this.isConfigurable(this.getInputIndex());
    }

    public final boolean hasSourceControls() {
        return this.isPlayable() || this.isTunable();
    }

    public final float getBassValue() {
        if (this.iscp() == null) {
            return this.code == 0 ? status().bass : 0;
        }
        return this.code == 0 ? status().mainBass : this.code == 1 ? status().zone1Bass : this.code == 2 ? status().zone2Bass : 0;
    }

    public final float getTrebleValue() {
        if (this.iscp() == null) {
            return this.code == 0 ? status().treble : 0;
        }
        return this.code == 0 ? status().mainTreble : this.code == 1 ? status().zone1Treble : this.code == 2 ? status().zone2Treble : 0;
    }

    public final float getLeftValue() {
        switch (this.code) {
            case 0: return status().balanceLeft;
            case 1: return status().zone2BalanceLeft;
            case 2: return status().zone3BalanceLeft;
            default: return 0;
        }
    }

    public final float getRightValue() {
        switch (this.code) {
            case 0: return status().balanceRight;
            case 1: return status().zone2BalanceRight;
            case 2: return status().zone3BalanceRight;
            default: return 0;
        }
    }

    /** The tone reply carries bass and treble together, so the three requests ask the same. */
    public final boolean requestToneMode() {
        return this.iscp() != null ? zoneCommands.queryTone(this.code, this.iscp()) : this.line() != null && CommandManager.getInstance().requestToneControl();
    }

    public final boolean requestBass() {
        return this.iscp() != null ? zoneCommands.queryTone(this.code, this.iscp()) : this.line() != null && CommandManager.getInstance().requestToneBass();
    }

    public final boolean requestTreble() {
        return this.iscp() != null ? zoneCommands.queryTone(this.code, this.iscp()) : this.line() != null && CommandManager.getInstance().requestToneTreble();
    }

    /** Tone mode: 0 bypass, 1 on; the line dialect sends it as TO, ISCP has none and asks the tone. */
    public final boolean setToneMode(int mode) {
        return this.iscp() != null ? zoneCommands.queryTone(this.code, this.iscp()) : this.line() != null && CommandManager.getInstance().getCommand(AvScalerDevice.class) != null
                && CommandManager.getInstance().getCommand(AvScalerDevice.class).isOptionSet(mode);
    }

    public final boolean setBass(float value) {
        return this.iscp() != null ? zoneCommands.setBass(this.code, this.iscp(), value) : this.line() != null && CommandManager.getInstance().sendToneBass((int) value);
    }

    public final boolean setTreble(float value) {
        return this.iscp() != null ? zoneCommands.setTreble(this.code, this.iscp(), value) : this.line() != null && CommandManager.getInstance().sendToneTreble((int) value);
    }

    public final boolean requestBalance(int channel) {
        return this.iscp() != null ? zoneCommands.queryBalance(this.code, this.iscp(), channel) : this.line() != null && CommandManager.getInstance().requestBalance();
    }

    /** The balance is one signed level: a left value is sent negated, else the right one. */
    public final boolean setBalance(int left, int right) {
        return this.iscp() != null && zoneCommands.setBalance(this.code, this.iscp(), 0, left > 0 ? -left : right);
    }

    // Members the sound-feature screens call
    /**
     * The zone's auto power down as STY, STZ, SUA or SUB last reported it, for zones 0 to 3.
     */
    public final int getEcoValue()
    {
        switch (this.code)
        {
            case 0: return CommandManager.getInstance().getAvrState().status.sty;
            case 1: return CommandManager.getInstance().getAvrState().status.stz;
            case 2: return CommandManager.getInstance().getAvrState().status.sua;
            case 3: return CommandManager.getInstance().getAvrState().status.sub;
            default: return -1;
        }
    }

    // Members the sound-feature screens call
    /**
     * Entering a zone's sound-feature screen sets the main zone's power (the only zone with a
     * power command here) and asks for the state; leaving sends nothing, so the zone stays as the
     * user left it.
     */
    public final void enter(int power)
    {
        if (this.code == 0)
            CommandManager.getInstance().setPower(power);
        refresh();
    }

    public final void exit()
    {
    }

    public final void refresh()
    {
        CommandManager.getInstance().requestStatus();
    }

    // Members the input control screen calls
    /** Selects the zone's input, as the power and volume senders above reach the zone. */
    public final boolean select(int index) {
        return this.iscp() != null ? zoneCommands.selectInput(this.code, this.iscp(), index) : this.line() != null ? CommandManager.getInstance().sendInputSelect(index) : this.zone2() != null ? this.zone2().requestInputSource(index) : this.zone3() != null && this.zone3().isIlvFlag(index);
    }
}
