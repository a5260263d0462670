/*
 * Raises the music stream volume one step every 70 ms, showing the system volume UI, while the
 * screen's keyHeld flag stays true. The flag is checked before each step, so the first step comes
 * at once, and an interrupt only shortens a sleep.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.media.AudioManager;

final class VolumeUpThread extends Thread {
    final NowPlaying nowPlaying;

    VolumeUpThread(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void run() {
        while(nowPlaying.keyHeld) {
        	final AudioManager audioManager = (AudioManager)
			nowPlaying.getSystemService(Context.AUDIO_SERVICE);
        	audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
            try {
                sleep(70);

            }catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
