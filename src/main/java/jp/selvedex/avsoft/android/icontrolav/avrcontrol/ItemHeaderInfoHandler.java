/*
 * Handler registered under GBH that forwards each reply to applyDelete on the owning ItemCommands
 * with the bound controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class ItemHeaderInfoHandler extends CommandHandler2 {
    final ItemCommands owner;
    private final AvrController session;

    ItemHeaderInfoHandler(ItemCommands itemCommands, String str, AvrController avrController) {
        super(str);
        owner = itemCommands;
        session = avrController;
    }

    /**
     * Replies other than exactly 5 characters are dropped there; a valid one requests the screen
     * line in its last two digits.
     */
    @Override
    public final void handle(String str) {
        ItemCommands itemCommands = owner;
        AvrController avrController = session;
        InputSource inputSource = InputSource.ZONE2;
        itemCommands.applyDelete(avrController, str);
    }
}
