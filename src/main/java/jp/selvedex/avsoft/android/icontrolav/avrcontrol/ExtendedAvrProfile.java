/*
 * Extends the basic profile with a readiness check, power, mute, volume and input requests, and
 * name and time commands. The constructor starts the RgcHandler query and registers the amp
 * listeners. Its state queue puts ConfirmedCheck ahead of both zone tasks, so zone polling waits
 * until rgcHandler.hasResponse reports ready. Most requests forward to AmpCommands, CommandSender2
 * or the GroupRouter passed in as the group commands.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;

public class ExtendedAvrProfile extends BasicAvrProfile
    implements ValueListener, Checkable, Readiness, RangeChecker, BoolQuery, DeviceLimits
{

    /**
     * The two providers differ only in category number, 2 and 3. Each builds an ExtendedAvrProfile
     * through Fy14Profile.
     */
    public static final DeviceProvider PROVIDER_BF2 = new Fy14Profile(new CategoryRecord("BF", 2), (byte)0);
    public static final DeviceProvider PROVIDER_BF3 = new Fy14Profile(new CategoryRecord("BF", 3), (byte)0);
    /**
     * Same as the basic list plus an ECO mode at 200, with spaced slashes in the labels.
     */
    private static final SurroundModeList SURROUND_MODES = new SurroundModeList(new SurroundMode[] {
        new SurroundMode(5, "AUTO SURROUND / STREAM DIRECT"), new SurroundMode(10, "ALC / STANDARD SURROUND"), new SurroundMode(100, "ADVANCED SURROUND"), new SurroundMode(200, "ECO")
    });
    private final AmpCommands amp = new AmpCommands();
    final CommandTask confirmed;
    private final CommandSender2 sender;
    private final RgcHandler rgcHandler;


    /**
     * The GroupRouter is passed to the superclass as its GroupCommands. startQuery and
     * registerListeners run during construction, before the object is returned.
     */
    public ExtendedAvrProfile(AvrInfoProvider avrinfoprovider, AvrSettings avrsettings, RgcHandler rgchandler, GroupRouter grouprouter)
    {
        super(avrinfoprovider, avrsettings, grouprouter);
        confirmed = new ConfirmedCheck(this, this);
        sender = new CommandSender2();
        rgcHandler = rgchandler;
        rgcHandler.startQuery(this);
        amp.registerListeners(this);
    }

    @Override
    public final boolean requestPower()
    {
        return AmpCommands.queryPower(this);
    }

    /**
     * The no-argument overload queries zone 2 mute; the int overload below sets it.
     */
    @Override
    public final boolean requestZone2Mute()
    {
        return AmpCommands.queryZone2Mute(this);
    }

    @Override
    public final boolean requestVolume()
    {
        return amp.queryVolume(this);
    }

    @Override
    public final boolean requestInputSource()
    {
        return AmpCommands.queryInputSource(this);
    }

    /**
     * ConfirmedCheck installs a CompletionCallback here, and CompletionCallback clears it by
     * passing null.
     */
    final void setListener(Callback callback)
    {
        rgcHandler.setListener(callback);
    }

    @Override
    public final boolean acceptIndex(int value)
    {
        return CommandSender2.sendTimeCommand(this, value);
    }

    @Override
    public final boolean isEnabled(int value)
    {
        return groups.queryFca(this, value);
    }

    @Override
    public final boolean isVisible(int value)
    {
        return groups.queryFcb(this, value);
    }

    @Override
    public final boolean isValidRange(int value, int value1)
    {
        return groups.setInputValue(this, value, value1);
    }

    @Override
    public final boolean isSupported()
    {
        return groups.requestGic(this);
    }

    /**
     * Order matters: confirmed runs before zone1 and zone2. zone2 sends nothing unless
     * zone2Enabled is set.
     */
    @Override
    final CommandQueue createState()
    {
        return new CommandQueue(this, new CommandTask[] {
            confirmed, zone1, zone2
        });
    }

    @Override
    public final boolean acceptName(String value)
    {
        return CommandSender2.sendNameCommand(this, value);
    }

    /**
     * Ready means the RgcHandler reports a response for this profile. ConfirmedCheck gates the
     * state queue on it.
     */
    @Override
    public final boolean isReady()
    {
        return rgcHandler.hasResponse(this);
    }

    @Override
    public final SurroundModeList getSurroundModeList()
    {
        return SURROUND_MODES;
    }

    @Override
    public final boolean requestZone2Power(int value)
    {
        return AmpCommands.setZone2Power(this, value);
    }

    @Override
    public final boolean requestZone2Mute(int value)
    {
        return AmpCommands.setZone2Mute(this, value);
    }

    @Override
    public final boolean requestVolumeAdjust(int value)
    {
        return amp.adjustVolume(this, value);
    }

    @Override
    public final boolean requestInputSource(int value)
    {
        return AmpCommands.setInputSource(this, value);
    }
}
