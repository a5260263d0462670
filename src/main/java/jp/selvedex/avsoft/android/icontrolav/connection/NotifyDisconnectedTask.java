/*
 * Calls onStop on the status listener held when the task runs; once shutdown has cleared the
 * listener, it does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class NotifyDisconnectedTask implements Runnable {
    final CategoryManager owner;

    NotifyDisconnectedTask(CategoryManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        StatusListener listener = this.owner.connectionListener;
        if (listener != null) {
            listener.onStop();
        }
    }
}
