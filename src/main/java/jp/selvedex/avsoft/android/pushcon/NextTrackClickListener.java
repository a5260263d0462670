/*
 * Next button of the now playing screen: it has the service skip ahead, reloads the shown song's
 * details and sets the pause icon.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.view.View;

import jp.selvedex.avsoft.android.R;

/** Skips to the next track of the queue and shows it */
final class NextTrackClickListener implements View.OnClickListener {
    final NowPlaying nowPlaying;

    NextTrackClickListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing without a service or when the screen's queue is empty.
        if (PushConActivity.service == null || nowPlaying.songIds.size() <= 0)
            return;
        PushConActivity.service.skipToNextSelection();
        nowPlaying.loadCurrentSongInfo();
        nowPlaying.playPauseButton.setImageResource(R.drawable.pause);
        nowPlaying.stopBlink();
    }
}
