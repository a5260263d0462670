/*
 * Base for command tables that keep the MainCommands they serve and set their listener during
 * construction. registerRg walks the subclass's getTable in order and registers one handler per
 * TableCommand with the controller, so the subclass's table must be filled before registerRg is
 * called.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

abstract class CommandSetBase extends CommandTable {
    final MainCommands device;

    CommandSetBase(MainCommands mainCommands, TextListener textListener) {
        super();
        this.device = mainCommands;
        setListener(textListener);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandTable
    final void registerRg(AvrController avrController) {
        Iterator it = getTable().iterator();
        while (it.hasNext()) {
            avrController.registerHandler(((TableCommand) it.next()).createHandler(avrController));
        }
    }
}
