package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Forwards every CommandSender3 call to one delegate, chosen once in the constructor.
 */
public final class ZoneCommandSet
implements CommandSender3
{
    CommandSender3 delegate;

    public ZoneCommandSet(boolean stateBased) {
        // true selects StateCommandSender; false selects QueryCommandSender.
        this.delegate = stateBased ? new StateCommandSender(this) : new QueryCommandSender(this, (byte)0);
    }

    /**
     * Parses hexadecimal: "1F" gives 31. A null or non-hex string gives -1. The string "-1" also
     * parses to -1, so a -1 result does not prove the parse failed.
     */
    static int parseHexOrMinusOne(String value) {
        int parsed;
        try {
            parsed = Integer.parseInt(value, 16);
        }
        catch (Exception e) {
            return -1;
        }
        return parsed;
    }

    /**
     * Each handler is keyed by one command string from the CommandTable of the zone given. The
     * device is passed twice, once as the base controller and once as the extended controller.
     */
    final void registerCommands(AvrController2 device) {
        device.registerHandler(new PresetNotifier(this, CommandTable2.forZone((byte)1).stateCommand.toString(), device, device));
        device.registerHandler(new ZoneStateCommand(this, CommandTable2.forZone((byte)2).stateCommand.toString(), device, device));
        device.registerHandler(new ZonePowerCommand(this, CommandTable2.forZone((byte)3).stateCommand.toString(), device, device));
        device.registerHandler(new ZoneMuteCommand(this, CommandTable2.forZone((byte)1).muteCommand.toString(), device, device));
        device.registerHandler(new ZoneVolumeCommand(this, CommandTable2.forZone((byte)2).muteCommand.toString(), device, device));
        device.registerHandler(new ZoneSleepCommand(this, CommandTable2.forZone((byte)3).muteCommand.toString(), device, device));
        device.registerHandler(new ZoneLevelCommand(this, CommandTable2.forZone((byte)1).volumeCommand.toString(), device, device));
        device.registerHandler(new ZoneLimitCommand(this, CommandTable2.forZone((byte)2).volumeCommand.toString(), device, device));
        device.registerHandler(new ZoneOffsetCommand(this, CommandTable2.forZone((byte)3).volumeCommand.toString(), device, device));
        device.registerHandler(new ZoneOneSourceCommand(this, CommandTable2.forZone((byte)1).inputCommand.toString(), device, device));
        device.registerHandler(new ZoneTwoSourceCommand(this, CommandTable2.forZone((byte)2).inputCommand.toString(), device, device));
        device.registerHandler(new ZoneThreeSourceCommand(this, CommandTable2.forZone((byte)3).inputCommand.toString(), device, device));
        device.registerHandler(new ToneLevelCommand(this, CommandTable2.forZone((byte)0).toneCommands[0].toString(), device, device));
        device.registerHandler(new ToneSettingCommand(this, CommandTable2.forZone((byte)1).toneCommands[0].toString(), device, device));
        device.registerHandler(new BalanceSettingCommand(this, CommandTable2.forZone((byte)2).toneCommands[0].toString(), device, device));
        device.registerHandler(new ToneFlagCommand(this, CommandTable2.forZone((byte)1).levelCommand.toString(), device, device));
        device.registerHandler(new ToneSwitchCommand(this, CommandTable2.forZone((byte)2).levelCommand.toString(), device, device));
    }

    @Override
    public final boolean queryPower(byte b, AvrController avrController) {
        return this.delegate.queryPower(b, avrController);
    }

    @Override
    public final boolean setState(byte b, AvrController avrController, int n) {
        return this.delegate.setState(b, avrController, n);
    }

    @Override
    public final boolean queryBass(byte b, AvrController2 extendedController) {
        return this.delegate.queryBass(b, extendedController);
    }

    @Override
    public final boolean setBass(byte b, AvrController2 extendedController, float f) {
        return this.delegate.setBass(b, extendedController, f);
    }

    @Override
    public final boolean queryBalance(byte b, AvrController2 extendedController, int n) {
        return this.delegate.queryBalance(b, extendedController, n);
    }

    @Override
    public final boolean setBalance(byte b, AvrController2 extendedController, int n, float f) {
        return this.delegate.setBalance(b, extendedController, n, f);
    }

    @Override
    public final boolean queryMute(byte b, AvrController avrController) {
        return this.delegate.queryMute(b, avrController);
    }

    @Override
    public final boolean stepCommand(byte b, AvrController avrController, int n) {
        return this.delegate.stepCommand(b, avrController, n);
    }

    @Override
    public final boolean queryTone(byte b, AvrController2 extendedController) {
        return this.delegate.queryTone(b, extendedController);
    }

    @Override
    public final boolean setTreble(byte b, AvrController2 extendedController, float f) {
        return this.delegate.setTreble(b, extendedController, f);
    }

    @Override
    public final boolean queryVolume(byte b, AvrController avrController) {
        return this.delegate.queryVolume(b, avrController);
    }

    @Override
    public final boolean setVolume(byte b, AvrController avrController, int n) {
        return this.delegate.setVolume(b, avrController, n);
    }

    @Override
    public final boolean queryInput(byte b, AvrController avrController) {
        return this.delegate.queryInput(b, avrController);
    }

    @Override
    public final boolean selectInput(byte b, AvrController avrController, int n) {
        return this.delegate.selectInput(b, avrController, n);
    }

    @Override
    public final boolean setMuteState(byte b, AvrController avrController, int n) {
        return this.delegate.setMuteState(b, avrController, n);
    }
}
