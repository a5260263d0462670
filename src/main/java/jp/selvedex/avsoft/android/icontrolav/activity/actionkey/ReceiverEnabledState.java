/*
 * State for the receiver face's slotD. It is visible only while the current source's handler set
 * is not null, which it reads on each call through the receiver face's owning activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class ReceiverEnabledState implements ActionKeyState {
    final ReceiverFaceState owner;

    ReceiverEnabledState(ReceiverFaceState outer) {
        owner = outer;
    }

    @Override
    public final boolean isEnabled() {
        // Enabled only while the AVR answers commands.
        return CommandManager.getInstance().isConnected();
    }

    @Override
    public final boolean isVisible() {
        return !owner.owner.getSourceHandler().getHandlerSet().isNull();
    }
}
