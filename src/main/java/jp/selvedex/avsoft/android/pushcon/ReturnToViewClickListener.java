package jp.selvedex.avsoft.android.pushcon;

import android.view.View;

import jp.selvedex.avsoft.android.R;

/** Returns to the list the track was chosen from, as the back key does */
final class ReturnToViewClickListener implements View.OnClickListener {
    final NowPlaying nowPlaying;

    ReturnToViewClickListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onClick(View view) {
        nowPlaying.backPressed = true;
        nowPlaying.finish();
        nowPlaying.overridePendingTransition(R.anim.back_transition, R.anim.back_transition);
    }
}
