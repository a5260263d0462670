/*
 * Handler registered under GBI that sends each reply to applyDelete on the owning ItemCommands
 * with the bound controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class ItemInfoHandler extends CommandHandler2 {
    final ItemCommands owner;
    private final AvrController session;

    ItemInfoHandler(ItemCommands itemCommands, String str, AvrController avrController) {
        super(str);
        owner = itemCommands;
        session = avrController;
    }

    @Override
    public final void handle(String str) {
        ItemCommands itemCommands = owner;
        AvrController avrController = session;
        InputSource inputSource = InputSource.MAIN;
        itemCommands.applyDelete(avrController, str);
    }
}
