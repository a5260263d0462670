/*
 * Table entry with code 0 whose apply calls onRgf on each listener that TableCommand.setText
 * passes it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class RgfCommand extends TableCommand {

    final RgCommands owner;

    RgfCommand(RgCommands rgcommands, CommandTable commandtable, String s) {
        super(commandtable, 0, s);
        owner = rgcommands;
    }

    @Override
    final void apply(AvrListener listener) {
        listener.onRgf();
    }
}
