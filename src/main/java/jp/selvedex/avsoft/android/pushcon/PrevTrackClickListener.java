/*
 * Steps the shared service back one selection and reloads the now playing screen's song info for
 * it. The button then shows the pause icon and any blink is stopped.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.view.View;

import jp.selvedex.avsoft.android.R;

/** Goes back to the previous track of the queue and shows it */
final class PrevTrackClickListener implements View.OnClickListener {
    final NowPlaying nowPlaying;

    PrevTrackClickListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing before the service is bound or while the queue is empty.
        if (PushConActivity.service == null || nowPlaying.songIds.size() <= 0)
            return;
        PushConActivity.service.skipToPreviousSelection();
        nowPlaying.loadCurrentSongInfo();
        nowPlaying.playPauseButton.setImageResource(R.drawable.pause);
        nowPlaying.stopBlink();
    }
}
