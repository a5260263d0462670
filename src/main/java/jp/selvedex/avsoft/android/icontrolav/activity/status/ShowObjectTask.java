/*
 * Captures an object name and, when run, asks the status view's model to show that object.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class ShowObjectTask implements Runnable {
    final Fy14StatusView view;
    private final String text;

    ShowObjectTask(Fy14StatusView fy14StatusView, String text) {
        this.view = fy14StatusView;
        this.text = text;
    }

    @Override
    public final void run() {
        view.model.showObject(text);
    }
}
