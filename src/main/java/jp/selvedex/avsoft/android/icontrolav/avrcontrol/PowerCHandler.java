/*
 * Reply handler owned by an ItemCommands instance and bound to one AvrController. Each reply
 * string it receives goes, with that controller, to the static ItemCommands.applyNamedValue.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class PowerCHandler extends CommandHandler2 {

    private final AvrController controller;

    final ItemCommands owner;

    PowerCHandler(ItemCommands itemcommands, String s, AvrController avrcontroller) {
        super(s);
        owner = itemcommands;
        controller = avrcontroller;
    }

    @Override
    public final void handle(String s) {
        ItemCommands itemcommands = owner;
        AvrController avrcontroller = controller;
        InputSource inputsource = InputSource.ZONE2;
        ItemCommands.applyNamedValue(avrcontroller, s);
    }
}
