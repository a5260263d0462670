/*
 * Zone-two table of four commands: RGF1, RGH1, RGI1 and RGJ1 in slots 0 to 3. They are registered
 * with a controller through CommandSetBase.registerRg. The table is assigned only after the base
 * constructor returns. Two MainCommands are kept: the one given to the base as device and a
 * separate parent.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import org.calmelin.util.ObjectArray;

final class ZoneTwoCommandSet extends CommandSetBase {
    final ObjectArray commands;
    final MainCommands parent;

    ZoneTwoCommandSet(MainCommands mainCommands, MainCommands mainCommands2, TextListener textListener) {
        super(mainCommands, textListener);
        this.commands = ObjectArray.of(new TableCommand[]{new ZoneTwoFirstCommand(this, this, "RGF"), new ZoneTwoSecondCommand(this, this, "RGH"), new ZoneTwoThirdCommand(this, this, "RGI"), new ZoneTwoFourthCommand(this, this, "RGJ")});
        this.parent = mainCommands2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandTable
    final ObjectArray getTable() {
        return this.commands;
    }
}
