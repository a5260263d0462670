/*
 * Reply handler that GroupCommands registers on an AvrController under a command prefix. It hands
 * each reply string it receives, together with that same controller, to the static
 * GroupCommands.applyDelete.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class GroupBHandler extends CommandHandler2 {

    private final AvrController controller;

    final GroupCommands owner;

    GroupBHandler(GroupCommands groupcommands, String s, AvrController avrcontroller) {
        super(s);
        owner = groupcommands;
        controller = avrcontroller;
    }

    @Override
    public final void handle(String s) {
        GroupCommands groupcommands = owner;
        AvrController avrcontroller = controller;
        InputSource inputsource = InputSource.PRIMARY;
        GroupCommands.applyDelete(avrcontroller, s);
    }
}
