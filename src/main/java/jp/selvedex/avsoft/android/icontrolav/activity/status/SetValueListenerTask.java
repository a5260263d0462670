/*
 * When run, installs one ValueListener as both the view's current listener and the model's
 * listener, so the two always refer to the same object.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SetValueListenerTask implements Runnable {
    SetValueListenerTask(Fy14StatusView view, ValueListener state) {
        this.view = view;
        this.state = state;
    }

    private final ValueListener state;
    final Fy14StatusView view;

    @Override
    public final void run() {
        view.current = state;
        view.model.listener = state;
    }
}
