/*
 * Captures an object name and an integer step and, when run, passes both to the model's
 * setSubWooferStep; neither changes after construction.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SetSubWooferStepTask implements Runnable {
    final Fy14StatusView view;
    private final String text;
    private final int value;

    SetSubWooferStepTask(Fy14StatusView fy14StatusView, String text, int value) {
        this.view = fy14StatusView;
        this.text = text;
        this.value = value;
    }

    @Override
    public final void run() {
        view.model.setSubWooferStep(text, value);
    }
}
