package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;

/**
 * Base of the preset inputs. Each preset keeps up to five code strings and
 * reports its capabilities through a {@link CapabilityProfile}.
 */
public abstract class InputSource
{
    private final String key;
    private final String label;
    private final String shortName;
    private final String longName;
    private final String iconName;

    /**
     * Shared fallback preset; SourceBase substitutes it whenever it is given no mode or a null
     * mode.
     */
    public static final InputSource NONE = new NullMode();

    /**
     * The code strings are passed to each preset class as written, and that class decides which
     * fields they fill.
     */
    public static final InputSource MAIN = new PresetModeOne("?GAI", "?GAI", "GII", "GFI", "GGI");
    public static final InputSource ZONE2 = new PresetModeTwo("?GAH", "?GAH", "GIH", "GFH", "GGH");
    /**
     * Only three code strings here, and four for PRIMARY; the preset class decides how the shorter
     * list maps onto the five fields.
     */
    public static final InputSource ZONE3 = new PresetModeThree("?GAS", "GFS", "GGS");
    /**
     * Same five code strings as ZONE2, so only the preset class tells these two apart.
     */
    public static final InputSource ZONE_ALT = new PresetModeFour("?GAH", "?GAH", "GIH", "GFH", "GGH");

    public static final InputSource PRIMARY = new PresetModeFive("?GAP", "GHP", "GFP", "GGP");

    /**
     * Leaves every field null, so getKey and the name getters return null for presets built this
     * way.
     */
    private InputSource()
    {
        this(null, null, null, null, null);
    }

    /**
     * The byte is never read; it only keeps this subclass-visible constructor distinct from the
     * private no-argument one.
     */
    InputSource(byte ignored)
    {
        this();
    }

    private InputSource(String key, String label, String shortName, String longName, String iconName)
    {
        this.key = key;
        this.label = label;
        this.shortName = shortName;
        this.longName = longName;
        this.iconName = iconName;
    }

    /**
     * The trailing byte is never read; it exposes the private five-field constructor to subclasses
     * in this package.
     */
    InputSource(String key, String label, String shortName, String longName, String iconName, byte ignored)
    {
        this(key, label, shortName, longName, iconName);
    }

    public abstract CapabilityProfile getFunctions();

    public abstract boolean isEnabled(int i, int j);

    /**
     * False unless a subclass overrides it.
     */
    public boolean isSupported()
    {
        return false;
    }

    /**
     * Each capability check calls getFunctions() again, so it reflects whatever profile the
     * subclass returns at call time. These checks are final, so a subclass can change them only
     * through getFunctions. The profile's capabilities A to P stand, in order, for volume, mute,
     * power, input, surround, tone, bass, treble, balance, delay, level, dimmer, sleep, speaker,
     * network and advanced.
     */
    public final boolean isVolumeCapable()
    {
        return this.getFunctions().capabilityA().isVisible();
    }

    public final boolean isMuteCapable()
    {
        return this.getFunctions().capabilityB().isVisible();
    }

    public final boolean isPowerCapable()
    {
        return this.getFunctions().capabilityC().isVisible();
    }

    public final boolean isInputCapable()
    {
        return this.getFunctions().capabilityD().isVisible();
    }

    public final boolean isSurroundCapable()
    {
        return this.getFunctions().capabilityE().isVisible();
    }

    public final boolean isToneCapable()
    {
        return this.getFunctions().capabilityF().isVisible();
    }

    public final boolean isBassCapable()
    {
        return this.getFunctions().capabilityG().isVisible();
    }

    public final boolean isTrebleCapable()
    {
        return this.getFunctions().capabilityH().isVisible();
    }

    public final boolean isBalanceCapable()
    {
        return this.getFunctions().capabilityI().isVisible();
    }

    public final boolean isDelayCapable()
    {
        return this.getFunctions().capabilityJ().isVisible();
    }

    public final boolean isLevelCapable()
    {
        return this.getFunctions().capabilityK().isVisible();
    }

    public final boolean isDimmerCapable()
    {
        return this.getFunctions().capabilityL().isVisible();
    }

    public final boolean isSleepCapable()
    {
        return this.getFunctions().capabilityM().isVisible();
    }

    public final boolean isSpeakerCapable()
    {
        return this.getFunctions().capabilityN().isVisible();
    }

    public final boolean isNetworkCapable()
    {
        return this.getFunctions().capabilityO().isVisible();
    }

    public final boolean isAdvancedCapable()
    {
        return this.getFunctions().capabilityP().isVisible();
    }

    public final String getKey()
    {
        return this.key;
    }

    public final String getShortName()
    {
        return this.shortName;
    }

    public final String getLongName()
    {
        return this.longName;
    }

    public final String getIconName()
    {
        return this.iconName;
    }

    // Members the input control screen calls
    // Each key is sent by querying its slot of the input's key profile, as the key commands do on
    // isEnabled: C previous and D next as InputKeyCommands names them; G return and F enter as the
    // demo profiles step back a page on G; K top menu (the demo clears the list on K); H iPod
    // control, the slot only the IP profile backs; M delete all and P edit done, slots only the
    // NW profile backs.
    public final boolean sendPrevious() { return getFunctions().capabilityC().isEnabled(); }

    public final boolean sendNext() { return getFunctions().capabilityD().isEnabled(); }

    public final boolean previous() { return sendPrevious(); }

    public final boolean next() { return sendNext(); }

    public final boolean sendReturn() { return getFunctions().capabilityG().isEnabled(); }

    public final boolean sendEnter() { return getFunctions().capabilityF().isEnabled(); }

    public final boolean sendTopMenu() { return getFunctions().capabilityK().isEnabled(); }

    public final boolean sendIpodControl() { return getFunctions().capabilityH().isEnabled(); }

    public final boolean sendDeleteAll() { return getFunctions().capabilityM().isEnabled(); }

    public final boolean sendEditDone() { return getFunctions().capabilityP().isEnabled(); }

    /**
     * Moves the play position to the given second. No device class had a seek command, so this
     * sends the time seek of the ISCP receivers' NET/USB protocol (NTS hh:mm:ss); the other
     * devices send nothing and false is returned.
     */
    public final boolean seek(int seconds) {
        AvrController2 iscp = CommandManager.getInstance().getCommand(AvrController2.class);
        return iscp != null && iscp.sendCommand(IscpCommand.NTS,
                String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
