/*
 * Calls the ready callback when run unless the manager is stopped by then, so markStopped or
 * stopConnection after queuing suppresses it; a null callback is skipped.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class NotifyCallbackTask implements Runnable {
    final CategoryManager owner;
    private final ReadyListener callback;

    NotifyCallbackTask(CategoryManager manager, ReadyListener readyListener) {
        this.owner = manager;
        this.callback = readyListener;
    }

    @Override
    public final void run() {
        if (!this.owner.stopped && this.callback != null) {
            this.callback.onReady();
        }
    }
}
