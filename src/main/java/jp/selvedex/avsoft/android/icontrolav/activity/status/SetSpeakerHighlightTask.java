/*
 * Captures a flag and, when run, passes it to the status view model's setSpeakerHighlight; the
 * flag is fixed when the task is built.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SetSpeakerHighlightTask implements Runnable {
    final Fy14StatusView view;
    private final boolean flag;

    SetSpeakerHighlightTask(Fy14StatusView fy14StatusView, boolean flag) {
        this.view = fy14StatusView;
        this.flag = flag;
    }

    @Override
    public final void run() {
        view.model.setSpeakerHighlight(flag);
    }
}
