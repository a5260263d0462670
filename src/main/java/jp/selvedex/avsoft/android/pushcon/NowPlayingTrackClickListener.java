/*
 * Forwards each click to the screen's cyclePlayMode; the clicked view is not inspected and no
 * state is kept here.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.view.View;

final class NowPlayingTrackClickListener implements View.OnClickListener {
    final NowPlaying nowPlaying;

    NowPlayingTrackClickListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onClick(View view) {
    	nowPlaying.cyclePlayMode();
    }
}
