/*
 * Maps each capability letter either to a new ModeStateCommand carrying a two-digit code or to the
 * inherited forbidden capability. A ModeStateCommand sends its code followed by "PB" when
 * isEnabled runs. N, O, W, X and Y are forbidden. Nothing is cached, so each call to a
 * non-forbidden letter returns a new object.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ModeCommands
    implements CapabilityProfile
{

    final BasicAvrProfile profile;


    private ModeCommands(BasicAvrProfile basicavrprofile)
    {
        profile = basicavrprofile;
    }
    /**
     * The byte argument is ignored; this just delegates to the private constructor.
     */
    ModeCommands(BasicAvrProfile basicavrprofile, byte byte0)
    {
        this(basicavrprofile);
    }

    @Override
    public final Capability capabilityA()
    {
        return new ModeStateCommand(this, "10");
    }

    @Override
    public final Capability capabilityB()
    {
        return new ModeStateCommand(this, "11");
    }

    @Override
    public final Capability capabilityC()
    {
        return new ModeStateCommand(this, "12");
    }

    @Override
    public final Capability capabilityD()
    {
        return new ModeStateCommand(this, "13");
    }

    @Override
    public final Capability capabilityE()
    {
        return new ModeStateCommand(this, "20");
    }

    @Override
    public final Capability capabilityF()
    {
        return new ModeStateCommand(this, "30");
    }

    @Override
    public final Capability capabilityG()
    {
        return new ModeStateCommand(this, "31");
    }

    @Override
    public final Capability capabilityH()
    {
        return new ModeStateCommand(this, "40");
    }

    @Override
    public final Capability capabilityI()
    {
        return new ModeStateCommand(this, "15");
    }

    @Override
    public final Capability capabilityJ()
    {
        return new ModeStateCommand(this, "14");
    }

    @Override
    public final Capability capabilityK()
    {
        return new ModeStateCommand(this, "36");
    }

    @Override
    public final Capability capabilityL()
    {
        return new ModeStateCommand(this, "39");
    }

    @Override
    public final Capability capabilityM()
    {
        return new ModeStateCommand(this, "32");
    }

    /**
     * forbidden comes from CapabilityProfile, the only type implemented here. This letter creates
     * no command.
     */
    @Override
    public final Capability capabilityN()
    {
        return forbidden;
    }

    @Override
    public final Capability capabilityO()
    {
        return forbidden;
    }

    /**
     * P and U share code 37, so both send "37PB".
     */
    @Override
    public final Capability capabilityP()
    {
        return new ModeStateCommand(this, "37");
    }

    @Override
    public final Capability capabilityQ()
    {
        return new ModeStateCommand(this, "26");
    }

    @Override
    public final Capability capabilityR()
    {
        return new ModeStateCommand(this, "27");
    }

    @Override
    public final Capability capabilityS()
    {
        return new ModeStateCommand(this, "29");
    }

    @Override
    public final Capability capabilityT()
    {
        return new ModeStateCommand(this, "28");
    }

    /**
     * Same code as capabilityP.
     */
    @Override
    public final Capability capabilityU()
    {
        return new ModeStateCommand(this, "37");
    }

    @Override
    public final Capability capabilityV()
    {
        return new ModeStateCommand(this, "18");
    }

    @Override
    public final Capability capabilityW()
    {
        return forbidden;
    }

    @Override
    public final Capability capabilityX()
    {
        return forbidden;
    }

    @Override
    public final Capability capabilityY()
    {
        return forbidden;
    }

}
