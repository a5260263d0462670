/*
 * Calls update on each entry of the view's layers array in index order, doing nothing when the
 * array is null.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ListenerNotifyRunnable implements Runnable {
    final EmphasisViewBase view;

    ListenerNotifyRunnable(EmphasisViewBase view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (this.view.layers != null) {
            for (int i = 0; i < this.view.layers.length; i++) {
                // Only the array is null-checked; a null entry inside it would throw here.
                this.view.layers[i].update();
            }
        }
    }
}
