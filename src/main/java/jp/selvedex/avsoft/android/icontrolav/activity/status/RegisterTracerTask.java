/*
 * Captures an object name and, when run, asks the status view's model to register a tracer for
 * that object.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class RegisterTracerTask implements Runnable {
    final Fy14StatusView view;
    private final String text;

    RegisterTracerTask(Fy14StatusView fy14StatusView, String text) {
        this.view = fy14StatusView;
        this.text = text;
    }

    @Override
    public final void run() {
        view.model.registerTracer(text);
    }
}
