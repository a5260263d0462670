package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Same shape as SetAvVisibleTask but calls setAvMainVisible; arguments are captured at construction,
 * not at run time.
 */
final class SetAvMainVisibleTask implements Runnable {
    final Fy14StatusView view;
    private final String text;
    private final boolean flag;

    SetAvMainVisibleTask(Fy14StatusView fy14StatusView, String text, boolean flag) {
        this.view = fy14StatusView;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final void run() {
        view.model.setAvMainVisible(text, flag);
    }
}
