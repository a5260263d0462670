/*
 * Captures an object name and, when run, asks the status view's model to hide that object.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class HideObjectTask implements Runnable {
    final Fy14StatusView view;
    private final String text;

    HideObjectTask(Fy14StatusView fy14StatusView, String text) {
        this.view = fy14StatusView;
        this.text = text;
    }

    @Override
    public final void run() {
        view.model.hideObject(text);
    }
}
