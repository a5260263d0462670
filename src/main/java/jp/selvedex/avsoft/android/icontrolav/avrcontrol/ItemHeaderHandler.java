/*
 * Handler registered under GEH that hands each reply to handleItemStatus on the owning
 * ItemCommands with the bound controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class ItemHeaderHandler extends CommandHandler2 {
    final ItemCommands owner;
    private final AvrController session;

    ItemHeaderHandler(ItemCommands itemCommands, String str, AvrController avrController) {
        super(str);
        owner = itemCommands;
        session = avrController;
    }

    /**
     * That parser needs at least 8 characters and notifies listeners only when the item list
     * completes.
     */
    @Override
    public final void handle(String str) {
        ItemCommands itemCommands = owner;
        AvrController avrController = session;
        InputSource inputSource = InputSource.ZONE2;
        itemCommands.handleItemStatus(avrController, str);
    }
}
