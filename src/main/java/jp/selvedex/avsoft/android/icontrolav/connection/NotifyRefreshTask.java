package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * Tells the listeners that a screen's status request was made: first that the screen started,
 * then, to the listeners registered by then, to refresh from the kept status.
 */
final class NotifyRefreshTask implements Runnable {
    final CommandManager owner;

    NotifyRefreshTask(CommandManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        for (Object listener : this.owner.listeners) {
            ((AvrListener) listener).onActivityStarted();
        }
        for (Object listener : this.owner.listeners) {
            ((AvrListener) listener).onRefresh();
        }
    }
}
