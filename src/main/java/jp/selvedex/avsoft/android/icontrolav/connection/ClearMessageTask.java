/*
 * Sends null to the message listener held when the task runs, the same as dispatchConnectionStatus
 * with a null address; after shutdown it does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class ClearMessageTask implements Runnable {
    final CategoryManager owner;

    ClearMessageTask(CategoryManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        MessageListener listener = this.owner.messageListener;
        if (listener != null) {
            listener.onMessage(null);
        }
    }
}
