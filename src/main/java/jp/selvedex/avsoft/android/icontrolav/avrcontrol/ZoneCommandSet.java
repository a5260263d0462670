/*
 * Zone command sender whose calls all go to a delegate picked by the constructor flag; it also
 * registers the response handlers for zones of CommandTable2. registerCommands binds seventeen
 * handlers: power, mute, volume and input for table zones 1 to 3, tone for zones 0 to 2, and
 * balance for zones 1 and 2. Each handler is keyed by that table entry's command string. Both
 * possible delegates and all handlers receive this instance as their owner.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Forwards every CommandSender3 call to one delegate, chosen once in the constructor.
 */
public final class ZoneCommandSet
implements CommandSender3
{
    /**
     * Set once in the constructor; the forwarding methods rely on it being non-null, and either
     * choice holds a reference back to this object.
     */
    CommandSender3 delegate;

    /**
     * true selects StateCommandSender; false selects QueryCommandSender with a zone byte of 0.
     */
    public ZoneCommandSet(boolean stateBased) {
        this.delegate = stateBased ? new StateCommandSender(this) : new QueryCommandSender(this, (byte)0);
    }

    /**
     * Parses base 16: 1A gives 26, ff gives 255 and -A gives -10. Any exception, such as on zz,
     * gives -1, so a parsed -1 and a failure look the same.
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
     * device is passed both as the AvrController argument and as the AvrController2 argument of
     * each handler; ZpwHandler, for one, hands the first to its base class and keeps the second
     * for status updates.
     */
    final void registerCommands(AvrController2 device) {
        device.registerHandler(new ZpwHandler(this, CommandTable2.forZone((byte)1).stateCommand.toString(), device, device));
        device.registerHandler(new Pw3Handler(this, CommandTable2.forZone((byte)2).stateCommand.toString(), device, device));
        device.registerHandler(new Pw4Handler(this, CommandTable2.forZone((byte)3).stateCommand.toString(), device, device));
        device.registerHandler(new ZmtHandler(this, CommandTable2.forZone((byte)1).muteCommand.toString(), device, device));
        device.registerHandler(new Mt3Handler(this, CommandTable2.forZone((byte)2).muteCommand.toString(), device, device));
        device.registerHandler(new Mt4Handler(this, CommandTable2.forZone((byte)3).muteCommand.toString(), device, device));
        device.registerHandler(new ZvlHandler(this, CommandTable2.forZone((byte)1).volumeCommand.toString(), device, device));
        device.registerHandler(new Vl3Handler(this, CommandTable2.forZone((byte)2).volumeCommand.toString(), device, device));
        device.registerHandler(new Vl4Handler(this, CommandTable2.forZone((byte)3).volumeCommand.toString(), device, device));
        device.registerHandler(new ZoneOneSourceCommand(this, CommandTable2.forZone((byte)1).inputCommand.toString(), device, device));
        device.registerHandler(new ZoneTwoSourceCommand(this, CommandTable2.forZone((byte)2).inputCommand.toString(), device, device));
        device.registerHandler(new ZoneThreeSourceCommand(this, CommandTable2.forZone((byte)3).inputCommand.toString(), device, device));
        // Tone handlers take only the first entry of each toneCommands array, and they start at
        // table zone 0, unlike the other groups.
        device.registerHandler(new TfrHandler(this, CommandTable2.forZone((byte)0).toneCommands[0].toString(), device, device));
        device.registerHandler(new ZtnHandler(this, CommandTable2.forZone((byte)1).toneCommands[0].toString(), device, device));
        device.registerHandler(new Tn3Handler(this, CommandTable2.forZone((byte)2).toneCommands[0].toString(), device, device));
        // Balance is registered only for table zones 1 and 2.
        device.registerHandler(new ZblHandler(this, CommandTable2.forZone((byte)1).balanceCommand.toString(), device, device));
        device.registerHandler(new Bl3Handler(this, CommandTable2.forZone((byte)2).balanceCommand.toString(), device, device));
    }

    @Override
    public final boolean queryPower(byte zone, AvrController avrController) {
        return this.delegate.queryPower(zone, avrController);
    }

    @Override
    public final boolean setState(byte zone, AvrController avrController, int state) {
        return this.delegate.setState(zone, avrController, state);
    }

    /**
     * Bass, tone and balance methods take an AvrController2, while power, mute, volume and input
     * take an AvrController.
     */
    @Override
    public final boolean queryBass(byte zone, AvrController2 avrController2) {
        return this.delegate.queryBass(zone, avrController2);
    }

    @Override
    public final boolean setBass(byte zone, AvrController2 avrController2, float value) {
        return this.delegate.setBass(zone, avrController2, value);
    }

    @Override
    public final boolean queryBalance(byte zone, AvrController2 avrController2, int level) {
        return this.delegate.queryBalance(zone, avrController2, level);
    }

    /**
     * channel and level go to the delegate as given; ZoneCommandSet applies no range check to any
     * argument.
     */
    @Override
    public final boolean setBalance(byte zone, AvrController2 avrController2, int channel, float level) {
        return this.delegate.setBalance(zone, avrController2, channel, level);
    }

    @Override
    public final boolean queryMute(byte zone, AvrController avrController) {
        return this.delegate.queryMute(zone, avrController);
    }

    @Override
    public final boolean stepCommand(byte zone, AvrController avrController, int step) {
        return this.delegate.stepCommand(zone, avrController, step);
    }

    @Override
    public final boolean queryTone(byte zone, AvrController2 avrController2) {
        return this.delegate.queryTone(zone, avrController2);
    }

    @Override
    public final boolean setTreble(byte zone, AvrController2 avrController2, float value) {
        return this.delegate.setTreble(zone, avrController2, value);
    }

    @Override
    public final boolean queryVolume(byte zone, AvrController avrController) {
        return this.delegate.queryVolume(zone, avrController);
    }

    @Override
    public final boolean setVolume(byte zone, AvrController avrController, int volume) {
        return this.delegate.setVolume(zone, avrController, volume);
    }

    @Override
    public final boolean queryInput(byte zone, AvrController avrController) {
        return this.delegate.queryInput(zone, avrController);
    }

    @Override
    public final boolean selectInput(byte zone, AvrController avrController, int functionId) {
        return this.delegate.selectInput(zone, avrController, functionId);
    }

    @Override
    public final boolean setMuteState(byte zone, AvrController avrController, int muteState) {
        return this.delegate.setMuteState(zone, avrController, muteState);
    }
}
