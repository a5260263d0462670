/*
 * Keeps the NowPlaying screen in step with playback broadcasts. A next-song broadcast reloads the
 * song info, and a media button event sets the play/pause image and blinking from the service's
 * playing state and the key's action. A stop broadcast closes the screen, and a USB mode update
 * relaunches it when a track is current. The service is read through the static
 * PushConActivity.service, so it must exist before media button or USB broadcasts arrive.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import jp.selvedex.avsoft.android.R;

final class PlaybackActionReceiver extends BroadcastReceiver {
    final NowPlaying nowPlaying;

    PlaybackActionReceiver(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent != null) {
        	if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT"))
            {
                if(intent.getBooleanExtra("isNextSong", false))
                    nowPlaying.loadCurrentSongInfo();
            }
            else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.MEDIA_BUTTON_EVENT"))
            {
                // A missing KeyEvent extra yields -1 and matches no case; only the play/pause key
                // is handled.
                switch(intent.getIntExtra("KeyEvent", -1)) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:

                        if(PushConActivity.service.mediaPlayer != null)
                        {

                            // While playing, key-down shows the pressed pause image, and key-up
                            // shows plain pause and stops blinking. While not playing, key-down
                            // already shows pause and starts blinking, and key-up shows play.
                            if(PushConActivity.service.isPlaying)
                            {
                                if(intent.getIntExtra("eventAction", -1) == KeyEvent.ACTION_DOWN)
                                {
                                    nowPlaying.playPauseButton.setImageResource(R.drawable.btn_pause_pressed);
                                }
                                else
                                {
                                    nowPlaying.playPauseButton.setImageResource(R.drawable.btn_pause);
                                    nowPlaying.stopBlink();
                                }
                            }
                            else
                            {
                                if(intent.getIntExtra("eventAction", -1) == KeyEvent.ACTION_DOWN)
                                {
                                    nowPlaying.playPauseButton.setImageResource(R.drawable.btn_pause);
                                    nowPlaying.startBlink();

                                }
                                else
                                {
                                    nowPlaying.playPauseButton.setImageResource(R.drawable.btn_play);
                                }
                            }
                        }
                        break;
                }

            }
            else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.STOP_PLAYBACK")) {
                nowPlaying.finish();
            }
            else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE"))
            {
                // The screen is restarted only while the service has a current track.
                if (PushConActivity.service.currentUri != null)
                {
                    Intent nowplayingintent = new Intent(nowPlaying.getApplicationContext(), NowPlaying.class);

                    // The flag is set before startActivity so the new instance sees it when it
                    // runs.
                    MediaUtil.openedFromNowPlaying = true;
                    nowPlaying.startActivity(nowplayingintent);
                    nowPlaying.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    // Finishing after the start replaces this instance with the new one.
                    nowPlaying.finish();
                }
            }
        }
    }
}
