/*
 * Extends the extended profile with a control set, a feature set and an MHL channel command. The
 * constructor hands this profile to the control set and feature set, then lets ItemCommands
 * register its group handlers. It also overrides hasPendingWork to issue the GIC request.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class MhlAvrProfile extends ExtendedAvrProfile
    implements CommandSource, ControlSetProvider, FeatureSetProvider
{

    public static final DeviceProvider PROVIDER = new Fy15Profile();
    private final DeviceFeatureSet features;
    private final ItemCommands statusHelper;
    private final ControlSet controlSet;


    MhlAvrProfile(AvrInfoProvider avrinfoprovider, AvrSettings avrsettings, RgcHandler rgchandler, FinalGroupRouter finalgrouprouter, ControlSetBase controlsetbase)
    {
        super(avrinfoprovider, avrsettings, rgchandler, finalgrouprouter);
        features = new LimitedFeatureSet();
        statusHelper = new ItemCommands();
        controlSet = controlsetbase;
        controlsetbase.setDevice(this);
        features.setDevice(this);
        statusHelper.registerGroupHandlers(this);
    }

    @Override
    public final ControlSet getControlSet()
    {
        return controlSet;
    }

    @Override
    public final FeatureSet getFeatureSet()
    {
        return features;
    }

    /**
     * Each call returns a new MhlChannelCommand bound to this profile.
     */
    @Override
    public final SelectionCheck getHandle()
    {
        return new MhlChannelCommand(this);
    }

    /**
     * Overrides the base false with the result of ItemCommands.requestGic.
     */
    @Override
    public final boolean hasPendingWork()
    {
        return ItemCommands.requestGic(this);
    }

    @Override
    public final boolean isSourceReady()
    {
        // Asks ?GIC, the same query as hasPendingWork.
        return hasPendingWork();
    }

    /**
     * Sends a command whatever its name suggests. It sends "0SSL" through sendCommand while
     * isConnected() is false, and "SSL0" through sendCommand2 otherwise.
     */
    public final boolean isSslEnabled()
    {
        return !isConnected() ? sendCommand("0SSL") : sendCommand2("SSL0");
    }
}
