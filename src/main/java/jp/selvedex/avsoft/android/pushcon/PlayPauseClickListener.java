package jp.selvedex.avsoft.android.pushcon;

import android.view.View;

import jp.selvedex.avsoft.android.R;

/** Toggles play and pause as the play/pause button does */
final class PlayPauseClickListener implements View.OnClickListener {
    final NowPlaying nowPlaying;

    PlayPauseClickListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onClick(View view) {
        nowPlaying.onClick(view);
    }
}
