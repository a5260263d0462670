/*
 * Handler bound to one controller that passes every reply it receives, unchanged, to its owner's
 * handleItemInfo together with that controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class GibHandler extends CommandHandler2 {
    final AvrCommandBase owner;
    private final AvrController session;

    GibHandler(AvrCommandBase avrCommandBase, String str, AvrController avrController) {
        super(str);
        owner = avrCommandBase;
        session = avrController;
    }

    @Override
    public final void handle(String str) {
        owner.handleItemInfo(session, str);
    }
}
