/*
 * Command table holding four fixed TableCommand entries, RGF, RGH, RGI and RGJ, whose subclasses
 * give them codes 0 to 3. getTable exposes this array to CommandTable's lookups, and registerRg
 * registers one TableCommandHandler per entry, so each prefix's replies update that entry's text.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import org.calmelin.util.ObjectArray;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.input.avrcontrol:
//            CommandTable, RgfCommand, RghCommand, RgiCommand, 
//            RgjCommand, TableCommand, AvrController

public final class RgCommands extends CommandTable
{

    private final ObjectArray commands;

    public RgCommands()
    {
        commands = ObjectArray.of(new TableCommand[] {
            new RgfCommand(this, this, "RGF"), new RghCommand(this, this, "RGH"), new RgiCommand(this, this, "RGI"), new RgjCommand(this, this, "RGJ")
        });
    }

    @Override
    final ObjectArray getTable() {
        return commands;
    }

    @Override
    final void registerRg(AvrController avrcontroller) {
        // The registration sits in the for-update clause and runs after each next(), so every
        // entry is registered once, in array order.
        for(Iterator iterator = commands.iterator(); iterator.hasNext(); avrcontroller.registerHandler(((TableCommand)iterator.next()).createHandler(avrcontroller)));
    }
}
