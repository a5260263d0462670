/*
 * Table entry with code 3 whose apply calls onRgj on each listener that TableCommand.setText
 * passes it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class RgjCommand extends TableCommand {

    final RgCommands owner;

    RgjCommand(RgCommands rgcommands, CommandTable commandtable, String s) {
        super(commandtable, 3, s);
        owner = rgcommands;
    }

    @Override
    final void apply(AvrListener listener) {
        listener.onRgj();
    }
}
