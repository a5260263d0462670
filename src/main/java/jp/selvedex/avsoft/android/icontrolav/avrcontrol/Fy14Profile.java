/*
 * Provider for the extended profile. Its category comes from the caller: ExtendedAvrProfile
 * creates one for BF 2 and one for BF 3. createDispatcher looks up the "Fy14RegM" input list and
 * builds a new ExtendedInput, GroupRouter and ProtocolBase on every call. The ProtocolBase is
 * passed where ExtendedAvrProfile expects its RgcHandler.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy14Profile
    implements DeviceProvider
{

    private final String registerName;
    private final CategoryRecord category;


    private Fy14Profile(CategoryRecord categoryrecord)
    {
        registerName = "Fy14RegM";
        category = categoryrecord;
    }
    /**
     * The byte argument is ignored; only the category is kept.
     */
    Fy14Profile(CategoryRecord categoryrecord, byte byte0)
    {
        this(categoryrecord);
    }

    @Override
    public final AvrController createDispatcher(AvrInfoProvider avrinfoprovider)
    {
        InputFunctionList inputfunctionlist = avrinfoprovider.findInputInfo("Fy14RegM");
        ExtendedInput extendedinput = new ExtendedInput(inputfunctionlist, category, "jp.selvedex.avsoft.android.controlapp");
        GroupRouter grouprouter = new GroupRouter();
        ProtocolBase protocolbase = new ProtocolBase();
        return new ExtendedAvrProfile(avrinfoprovider, extendedinput, protocolbase, grouprouter);
    }

    @Override
    public final CategoryRecord getRecord()
    {
        return category;
    }

    @Override
    public final String getKey()
    {
        return "FY14 RegM";
    }

    @Override
    public final String getModelName()
    {
        return "jp.selvedex.avsoft.android.controlapp";
    }

    @Override
    public final boolean isSupported()
    {
        return true;
    }
}
