/*
 * Captures an object name and a flag and, when run, passes both to the model's setSubWooferOn;
 * neither can change after construction.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SetSubWooferOnTask implements Runnable {
    final Fy14StatusView view;
    private final String text;
    private final boolean flag;

    SetSubWooferOnTask(Fy14StatusView fy14StatusView, String text, boolean flag) {
        this.view = fy14StatusView;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final void run() {
        view.model.setSubWooferOn(text, flag);
    }
}
