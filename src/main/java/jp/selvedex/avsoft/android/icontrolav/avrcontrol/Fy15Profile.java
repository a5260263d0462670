/*
 * Provider for category BF 4. It looks up the input list under registerName and builds an
 * MhlAvrProfile from a Fy15Input, a FinalGroupRouter, a ProtocolImpl and a ControlSetModelE. Every
 * call creates new instances. The key and support flag are constants.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy15Profile
    implements DeviceProvider
{

    final CategoryRecord category;
    final String registerName;
    final String packageName;


    Fy15Profile()
    {
        registerName = "Fy15RegM";
        category = new CategoryRecord("BF", 4);
        // packageName stays null, so getModelName returns null and createDispatcher passes null as
        // the string argument of Fy15Input.
        packageName = null;
    }

    @Override
    public final AvrController createDispatcher(AvrInfoProvider avrinfoprovider)
    {
        InputFunctionList inputfunctionlist = avrinfoprovider.findInputInfo(registerName);
        Fy15Input fy15input = new Fy15Input(inputfunctionlist, category, packageName);
        FinalGroupRouter finalgrouprouter = new FinalGroupRouter();
        ProtocolImpl protocolimpl = new ProtocolImpl();
        ControlSetModelE controlsetmodele = new ControlSetModelE();
        return new MhlAvrProfile(avrinfoprovider, fy15input, protocolimpl, finalgrouprouter, controlsetmodele);
    }

    @Override
    public final CategoryRecord getRecord()
    {
        return category;
    }

    @Override
    public final String getKey()
    {
        return "FY15 RegM";
    }

    @Override
    public final String getModelName()
    {
        return packageName;
    }

    @Override
    public final boolean isSupported()
    {
        return true;
    }
}
