/*
 * Cancels every loader before clearing the list, drops cached search results so the next run
 * searches anew, and stops the search callbacks.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class ResetRunnable
        implements Runnable {

    final CategoryManager manager;

    ResetRunnable(final CategoryManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        for (ThumbnailLoader callback : this.manager.categories) {
            callback.cancel();
        }
        this.manager.categories.clear();
        this.manager.pending = null;
        this.manager.callbacks.stop();
    }
}
