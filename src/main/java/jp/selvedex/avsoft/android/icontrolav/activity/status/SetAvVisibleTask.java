package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Carries a name and flag to model.setAvVisible; both values are fixed when the task is created.
 */
final class SetAvVisibleTask implements Runnable {
    final Fy14StatusView view;
    private final String text;
    private final boolean flag;

    SetAvVisibleTask(Fy14StatusView fy14StatusView, String text, boolean flag) {
        this.view = fy14StatusView;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final void run() {
        view.model.setAvVisible(text, flag);
    }
}
