/*
 * Registers four reply handlers on an AvrController, one each for the prefixes GBP, GCP, GDP and
 * GEP, and binds every handler to this object and to that controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class GroupCommands extends AvrCommandBase {

    public void registerGroup(AvrController avrcontroller) {
        avrcontroller.registerHandler(new GroupBHandler(this, "GBP", avrcontroller));
        avrcontroller.registerHandler(new GroupCHandler(this, "GCP", avrcontroller));
        avrcontroller.registerHandler(new GroupDHandler(this, "GDP", avrcontroller));
        avrcontroller.registerHandler(new GroupEHandler(this, "GEP", avrcontroller));
    }
}
