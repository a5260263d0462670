/*
 * Zone-one table of four commands: RGF0, RGH0, RGI0 and RGJ0 in slots 0 to 3. They are registered
 * with a controller through CommandSetBase.registerRg. The table is assigned only after the base
 * constructor returns. Two MainCommands are kept: the one given to the base as device and a
 * separate parent.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import org.calmelin.util.ObjectArray;

final class ZoneOneCommandSet extends CommandSetBase {
    final ObjectArray commands;
    final MainCommands parent;

    ZoneOneCommandSet(MainCommands mainCommands, MainCommands mainCommands2, TextListener textListener) {
        super(mainCommands, textListener);
        this.commands = ObjectArray.of(new TableCommand[]{new ZoneOneFirstCommand(this, this, "RGF"), new ZoneOneSecondCommand(this, this, "RGH"), new ZoneOneThirdCommand(this, this, "RGI"), new ZoneOneFourthCommand(this, this, "RGJ")});
        this.parent = mainCommands2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandTable
    final ObjectArray getTable() {
        return this.commands;
    }
}
