package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * Callback for the prev key. It acts on release, not press, and is available only when the input
 * has a prev key.
 */
final class PlayTimeCallback implements InputCallback {
    final InputControlPlayView playView;

    PlayTimeCallback(InputControlPlayView playView) {
        this.playView = playView;
    }

    @Override
    public final void onPress() {
    }

    @Override
    public final boolean check(PlayKeys info) {
        return info.prev;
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
        InputControlPlayView.getPlayerApi().previous();

        this.playView.playHandler.removeCallbacks(this.playView.timeoutRunnable);
        this.playView.playHandler.postDelayed(this.playView.timeoutRunnable, 1000);
    }
}
