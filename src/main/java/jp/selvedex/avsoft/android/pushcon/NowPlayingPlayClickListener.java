/*
 * Forwards each click to the screen's toggleShuffleMode, whatever view was clicked; it keeps no
 * state of its own.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.view.View;

final class NowPlayingPlayClickListener implements View.OnClickListener {
    final NowPlaying nowPlaying;

    NowPlayingPlayClickListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onClick(View view) {
		nowPlaying.toggleShuffleMode();
    }
}
