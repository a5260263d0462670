/*
 * Captures an object name and, when run, asks the status view's model to stop the speaker
 * animation for it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class StopSpeakerAnimTask implements Runnable {
    final Fy14StatusView view;
    private final String text;

    StopSpeakerAnimTask(Fy14StatusView fy14StatusView, String text) {
        this.view = fy14StatusView;
        this.text = text;
    }

    @Override
    public final void run() {
        view.model.stopSpeakerAnim(text);
    }
}
