/*
 * Captures an integer and, when run, passes it to the status view model's setLevelBar; the value
 * is fixed at construction.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SetLevelBarTask implements Runnable {
    final Fy14StatusView view;
    private final int value;

    SetLevelBarTask(Fy14StatusView fy14StatusView, int value) {
        this.view = fy14StatusView;
        this.value = value;
    }

    @Override
    public final void run() {
        view.model.setLevelBar(value);
    }
}
