package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * Callback for the next key. It acts on release and is available only when the input reports
 * its next key.
 */
final class PlayNextCallback implements InputCallback {
    final InputControlPlayView playView;

    PlayNextCallback(InputControlPlayView playView) {
        this.playView = playView;
    }

    @Override
    public final void onPress() {
    }

    @Override
    public final boolean check(PlayKeys info) {
        return info.next;
    }

    @Override
    public final boolean check(boolean isPlaying) {
        return true;
    }

    /**
     * Brings the timeout runnable forward to one second so status is refreshed soon after the
     * skip.
     */
    @Override
    public final void onRelease() {
        InputControlPlayView.getPlayerApi().next();

        this.playView.playHandler.removeCallbacks(this.playView.timeoutRunnable);
        this.playView.playHandler.postDelayed(this.playView.timeoutRunnable, 1000);
    }
}
