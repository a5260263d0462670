/*
 * Handler registered under GEI that delivers each reply to handleItemStatus on the owning
 * ItemCommands with the bound controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class ItemStatusHandler extends CommandHandler2 {
    final ItemCommands owner;
    private final AvrController session;

    ItemStatusHandler(ItemCommands itemCommands, String str, AvrController avrController) {
        super(str);
        owner = itemCommands;
        session = avrController;
    }

    /**
     * Listeners hear of the reply only when setItemInfo reports one of the two list-complete
     * results.
     */
    @Override
    public final void handle(String str) {
        ItemCommands itemCommands = owner;
        AvrController avrController = session;
        InputSource inputSource = InputSource.MAIN;
        itemCommands.handleItemStatus(avrController, str);
    }
}
