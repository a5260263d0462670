/*
 * Table entry with code 2 whose apply calls onRgi on each listener that TableCommand.setText
 * passes it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class RgiCommand extends TableCommand {

    final RgCommands owner;

    RgiCommand(RgCommands rgcommands, CommandTable commandtable, String s) {
        super(commandtable, 2, s);
        owner = rgcommands;
    }

    @Override
    final void apply(AvrListener listener) {
        listener.onRgi();
    }
}
