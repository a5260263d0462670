/*
 * Handler registered under GBS that routes each reply to applyDelete on the owning ItemCommands
 * with the bound controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class ItemDeleteHandler extends CommandHandler2 {
    final ItemCommands owner;
    private final AvrController session;

    ItemDeleteHandler(ItemCommands itemCommands, String str, AvrController avrController) {
        super(str);
        owner = itemCommands;
        session = avrController;
    }

    /**
     * Only 5-character replies change state, asking InputControl to request the line given by the
     * last two digits.
     */
    @Override
    public final void handle(String str) {
        ItemCommands itemCommands = owner;
        AvrController avrController = session;
        InputSource inputSource = InputSource.ZONE3;
        itemCommands.applyDelete(avrController, str);
    }
}
