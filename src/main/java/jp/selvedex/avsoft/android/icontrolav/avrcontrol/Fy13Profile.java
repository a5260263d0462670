/*
 * Provider for category BF 1. createDispatcher looks up the input list stored under "Fy13RegM",
 * wraps it in a ProfileInput and returns a BasicAvrProfile backed by a new GroupCommands. Every
 * call builds new objects, so two calls give two independent controllers. The key, model name and
 * support flag are constants.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy13Profile
    implements DeviceProvider
{

    private final CategoryRecord category;
    private final String registerName = "Fy13RegM";


    Fy13Profile()
    {
        category = new CategoryRecord("BF", 1);
    }


    /**
     * The lookup uses the literal name rather than the registerName field; both hold "Fy13RegM".
     */
    @Override
    public final AvrController createDispatcher(AvrInfoProvider avrinfoprovider)
    {
        InputFunctionList inputfunctionlist = avrinfoprovider.findInputInfo("Fy13RegM");
        ProfileInput profileinput = new ProfileInput(inputfunctionlist, category, "jp.selvedex.avsoft.android.controlapp");
        return new BasicAvrProfile(avrinfoprovider, profileinput, new GroupCommands());
    }

    @Override
    public final CategoryRecord getRecord()
    {
        return category;
    }

    @Override
    public final String getKey()
    {
        return "FY13 RegM";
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
