/*
 * Controller profile for the BF 1 receiver family. It wires a command table, zone status tasks,
 * capability objects and an ICA reply handler around the inherited controller. The constructor
 * registers this profile with GroupCommands, gives the command table its zone-select listener and
 * registers it, then adds the ICA handler to the dispatcher. Item, value and text queries are
 * forwarded to GroupCommands. The preset and ICA queries are sent only while isConnected() returns
 * false.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRangeBuilder;
import org.calmelin.util.ObjectArray;

public class BasicAvrProfile extends AvrController
    implements ItemSelector2, ValueChecker, TextQuery
{

    /**
     * Integer volume steps 0 to 161 paired with a float range from -81 to 0. ProfileInput installs
     * it as levelRange for LevelCommandHandler's range check.
     */
    static final ScaleRange VOLUME_RANGE = (new ScaleRangeBuilder()).setMin(0).setMax(161).setFloatMin(-81F).setFloatMax(0.0F).build();
    public static final DeviceProvider PROVIDER = new Fy13Profile();
    /**
     * Value and label pairs returned by getSurroundModeList. ExtendedAvrProfile uses its own list,
     * which adds ECO at 200.
     */
    private static final SurroundModeList SURROUND_MODES = new SurroundModeList(new SurroundMode[] {
        new SurroundMode(5, "AUTO SURROUND/STREAM DIRECT"), new SurroundMode(10, "ALC/STANDARD SURROUND"), new SurroundMode(100, "ADVANCED SURROUND")
    });
    private final CommandTable commands = new RgCommands();
    private final TextListener listener = new ZoneSelectHandler(this);
    /**
     * ZoneSelectHandler.notify advances zone1 for 0 and zone2 for 1.
     */
    final CommandTask zone1 = new Zone1Status(this, this);
    final CommandTask zone2 = new Zone2Status(this, this);
    /**
     * Returned by getCapabilities only while isConnected() is false.
     */
    private final CapabilityProfile capabilities = new ModeCommands(this, (byte)0);
    private final CommandHandler2 icaHandler = new IcaCommandHandler(this, "ICA");
    private final ObjectArray handlers;
    protected final GroupCommands groups;

    public BasicAvrProfile(AvrInfoProvider avrinfoprovider, AvrSettings avrsettings, GroupCommands groupcommands)
    {
        super(avrinfoprovider, avrsettings);
        handlers = ObjectArray.of(new CommandHandler2[] {
            icaHandler
        });
        groups = groupcommands;
        groups.registerGroup(this);
        commands.setListener(listener);
        commands.registerRg(this);
        registerHandlers(handlers);
    }


    /**
     * A fixed run of '1' characters, which ZoneSelectHandler.getText returns for every index.
     */
    protected static String getDefaultStatus()
    {
        return "111111111111111111111111111111111111111111111111111111111111111";
    }

    @Override
    public final String getName(int value)
    {
        return commands.getText(value);
    }

    /**
     * This overload registers nothing. It returns the result of groups.sendItemName for the given
     * input.
     */
    @Override
    public final boolean registerHandlers(InputSource input)
    {
        return groups.sendItemName(this, input);
    }

    @Override
    public final boolean isItemSupported(InputSource input, int value)
    {
        return groups.sendItemValue(this, input, value);
    }

    @Override
    public final boolean isItemEnabled(InputSource input, int value)
    {
        return groups.setItemFlag(this, input, value);
    }

    @Override
    CommandQueue createState()
    {
        // The power query (?P, the first of the FY13 queue), then the zone 1 status task.
        return new CommandQueue(this, new CommandTask[] {
            state, zone1
        });
    }

    @Override
    public final boolean check(InputSource input, int value)
    {
        return groups.sendInputText(this, input, value);
    }

    /**
     * Only the value 2 turns on zone2Enabled and sets multiZoneFlag to 1; any other value clears
     * both. Zone2Status reads zone2Enabled before it sends.
     */
    @Override
    protected final void onChannelChanged(int value)
    {
        getDevice().info.zone2Enabled = value == 2;
        getDevice().status.multiZoneFlag = value == 2 ? (byte)1 : 0;
    }

    public final boolean dispatchZone(int value)
    {
        return commands.dispatch(this, value);
    }

    /**
     * Formats at least two digits, so 5 becomes "05PR" and 123 becomes "123PR". When isConnected()
     * is true it returns false without sending.
     */
    public final boolean sendPresetQuery(int value)
    {
        return !isConnected() ? sendCommand(String.format("%02dPR", new Object[] {
            Integer.valueOf(value)
        })) : false;
    }

    public final boolean queryIca()
    {
        return !isConnected() ? sendCommand("?ICA") : false;
    }

    /**
     * Gives the shared CapabilityProfile.restrictions while connected, otherwise the ModeCommands
     * instance.
     */
    public final CapabilityProfile getCapabilities()
    {
        return isConnected() ? CapabilityProfile.restrictions : capabilities;
    }

    public SurroundModeList getSurroundModeList()
    {
        return SURROUND_MODES;
    }
}
