/*
 * Stop button of the now playing screen: stops the service's playback, shows the play icon and
 * ends the blinking.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.view.View;

import jp.selvedex.avsoft.android.R;

/** Stops playback; the play button then starts the track again */
final class CloseClickListener implements View.OnClickListener {
    final NowPlaying nowPlaying;

    CloseClickListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onClick(View view) {
        // Without a service, the icon and the blinking are left as they are.
        if (PushConActivity.service == null)
            return;
        PushConActivity.service.stopPlayback();
        nowPlaying.playPauseButton.setImageResource(R.drawable.play);
        nowPlaying.stopBlink();
    }
}
