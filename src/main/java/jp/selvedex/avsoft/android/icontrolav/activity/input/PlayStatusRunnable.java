/*
 * Ticks the play view's song time once a second: while the time is valid and playback is active,
 * it advances currentSong and refreshes the time text and the seek bar.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;

final class PlayStatusRunnable implements Runnable {
    final InputControlPlayView playView;

    PlayStatusRunnable(InputControlPlayView playView) {
        this.playView = playView;
    }

    @Override
    public final void run() {
        InputControlStatus status = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;

        if (this.playView.currentSong.isValid() && status.getPageInfo().isPlaybackActive()) {
            this.playView.currentSong.increment();
            this.playView.updateTitle();
            this.playView.scrollController.syncPosition();
        }

        // Reschedules itself on every run, even when nothing advanced; removing first keeps only
        // one copy queued, and stopping relies on removeCallbacks in the play view.
        this.playView.playHandler.removeCallbacks(this.playView.statusRunnable);
        this.playView.playHandler.postDelayed(this.playView.statusRunnable, 1000);
    }
}
