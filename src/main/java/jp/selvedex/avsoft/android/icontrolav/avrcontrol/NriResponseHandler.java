/*
 * Handles an NRI reply by having the owning loader apply its info. It then fires the loader's
 * Callback if one is set, and then calls onUpdate on each listener while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class NriResponseHandler extends CommandHandler2 {
    final NriLoader owner;
    private final AvrController session;

    NriResponseHandler(NriLoader nriLoader, String str, AvrController avrController) {
        super(str);
        owner = nriLoader;
        session = avrController;
    }

    @Override
    public final void handle(String str) {
        // Replies under 3 characters are ignored. The text is not passed on, because applyNriInfo
        // reads from the device info.
        if (str.length() >= 3) {
            owner.applyNriInfo(session);
            if (owner.listener != null) {
                owner.listener.onReady();
            }
            if (session.connected && session.items != null) {
                java.util.Iterator it = session.items.iterator();
                while (it.hasNext()) {
                    ((AvrListener) it.next()).onUpdate();
                }
            }
        }
    }
}
