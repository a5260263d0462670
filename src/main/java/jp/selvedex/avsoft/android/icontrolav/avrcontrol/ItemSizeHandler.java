/*
 * Handler registered under GES that passes each reply to handleItemStatus on the owning
 * ItemCommands with the bound controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class ItemSizeHandler extends CommandHandler2 {
    final ItemCommands owner;
    private final AvrController session;

    ItemSizeHandler(ItemCommands itemCommands, String str, AvrController avrController) {
        super(str);
        owner = itemCommands;
        session = avrController;
    }

    /**
     * Status digits other than 0, 1 and 9 are stored as 0 by that parser, and type codes go
     * through mapCode.
     */
    @Override
    public final void handle(String str) {
        ItemCommands itemCommands = owner;
        AvrController avrController = session;
        InputSource inputSource = InputSource.ZONE3;
        itemCommands.handleItemStatus(avrController, str);
    }
}
