/*
 * Handler that strips its TableCommand's prefix from each reply and stores the remainder as that
 * command's text through setText.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class TableCommandHandler extends CommandHandler2 {

    final TableCommand tableCommand;

    private final AvrController controller;

    TableCommandHandler(TableCommand tablecommand, String s, AvrController avrcontroller) {
        super(s);
        tableCommand = tablecommand;
        controller = avrcontroller;
    }

    @Override
    public final void handle(String s) {
        // Example: with prefix RGF, the reply RGF12 stores the text 12.
        tableCommand.setText(controller, s.substring(tableCommand.command.length()));
    }
}
