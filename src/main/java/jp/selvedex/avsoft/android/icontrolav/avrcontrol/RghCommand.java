/*
 * Table entry with code 1 whose apply calls onRgh on each listener that TableCommand.setText
 * passes it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class RghCommand extends TableCommand {

    final RgCommands owner;

    RghCommand(RgCommands rgcommands, CommandTable commandtable, String s) {
        super(commandtable, 1, s);
        owner = rgcommands;
    }

    @Override
    final void apply(AvrListener listener) {
        listener.onRgh();
    }
}
