/*
 * Self-repeating poll: each run re-posts itself on the view's handler after the view's interval in
 * milliseconds, then advances the view only while its surface is running.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ViewPollingRunnable implements Runnable {
    final EmphasisViewBase view;

    ViewPollingRunnable(EmphasisViewBase view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Re-posting first keeps the loop alive while the view is not running; a null handler ends
        // the loop.
        if (this.view.handler != null) {
            this.view.handler.postDelayed(this, this.view.interval);
        }
        if (this.view.running) {
            this.view.advance();
        }
    }
}
