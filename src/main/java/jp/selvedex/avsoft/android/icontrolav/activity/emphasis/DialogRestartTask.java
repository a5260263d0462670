/*
 * Calls update on every entry of the dialog view's layers3. For the layer classes shown, that
 * recycles cached bitmaps so they are decoded again on the next draw.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class DialogRestartTask implements Runnable {
    final EmphasisViewDialog dialog;

    DialogRestartTask(EmphasisViewDialog ev) {
        dialog = ev;
    }

    @Override
    public final void run() {
        for (int i = 0; i < dialog.layers3.length; i++) {
            dialog.layers3[i].update();
        }
    }
}
