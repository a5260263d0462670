/*
 * Updates the NowPlaying screen in response to the app's broadcast actions. Depending on the
 * action and a matching boolean extra, it reloads the current song info, resets the play/pause
 * button to the play image, or shows a toast. For unsupported media, the service's isFormatError
 * flag chooses between stopping playback and leaving the foreground state, or only announcing a
 * skipped track. Actions not listed are ignored.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

final class NotificationReceiver extends BroadcastReceiver {
    final NowPlaying nowPlaying;

    NotificationReceiver(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Beyond this null check, getAction is dereferenced directly, so each delivered intent is
        // expected to carry an action.
        if (intent != null) {
        	if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR"))
            {
                // Each boolean extra defaults to false, so an intent sent without it changes
                // nothing.
                if(intent.getBooleanExtra("isNextSongDMR", false))
        			nowPlaying.loadCurrentSongInfo();
            }
            else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.NOTIFICATIONSEND"))
            {
                if(intent.getBooleanExtra("notify", false))
                	nowPlaying.playPauseButton.setImageResource(R.drawable.btn_play);
            }
          else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.WIFI_STATE_IS_CHANGE")){
        	  // The Wi-Fi branch needs no extra: it always shows the toast and resets the button.
        	  Toast.makeText(nowPlaying.getApplicationContext(), nowPlaying.getString(R.string.wifi_state_changed), Toast.LENGTH_SHORT).show();
              nowPlaying.playPauseButton.setImageResource(R.drawable.btn_play);
          } else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.NOTVALID_DMR")){
        	  // Uses the same renderer_not_responding text as ACTION_TIMEOUT, but leaves the
        	  // button image unchanged.
        	  if(intent.getBooleanExtra("notvalidDMR", false))
        		  Toast.makeText(nowPlaying.getApplicationContext(), nowPlaying.getString(R.string.renderer_not_responding), Toast.LENGTH_SHORT).show();
          } else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.MEDIA_UNSUPPORTED")) {
        	  // isFormatError chooses between stopping playback on mediaFormat and only
        	  // skipping on skipFormat.
        	  if(PushConActivity.service.isFormatError == true ) {
        		  // Stops the player, shows the play image and calls stopForeground(true), which
        		  // also removes the service's notification.
        		  if(intent.getBooleanExtra("mediaFormat", false)) {
        			  Toast.makeText(nowPlaying.getApplicationContext(), nowPlaying.getString(R.string.media_unsupported), Toast.LENGTH_SHORT).show();
        			  nowPlaying.loadCurrentSongInfo();
        			  PushConActivity.service.stopPlayback();
        			  nowPlaying.playPauseButton.setImageResource(R.drawable.btn_play);
        			  PushConActivity.service.stopForeground(true);
        		  }
        	  } else {
        		  if(intent.getBooleanExtra("skipFormat", false)) {
        			 Toast.makeText(nowPlaying.getApplicationContext(), nowPlaying.getString(R.string.media_skipped), Toast.LENGTH_SHORT).show();
        			 nowPlaying.loadCurrentSongInfo();
        		  }
        	  }
          } else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.PAUSE_UNSUPPORTED")) {
        	  if(intent.getBooleanExtra("no_support_of_pause", false)) {
        		  Toast.makeText(nowPlaying.getApplicationContext(), nowPlaying.getString(R.string.pause_unsupported), Toast.LENGTH_SHORT).show();
        	  }
          } else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.ACTION_TIMEOUT")) {
        	  if(intent.getBooleanExtra("actionTimeout", false)) {
        		  Toast.makeText(nowPlaying.getApplicationContext(), nowPlaying.getString(R.string.renderer_not_responding), Toast.LENGTH_SHORT).show();
                  nowPlaying.playPauseButton.setImageResource(R.drawable.btn_play);
        	  }
          } else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.SUBSCRIPTION_TIMEOUT")) {
        	  // Unlike the action timeout above, a subscription timeout leaves the button image as
        	  // it is.
        	  if(intent.getBooleanExtra("subTimeout", false)) {
        		  Toast.makeText(nowPlaying.getApplicationContext(), nowPlaying.getString(R.string.subscription_timeout), Toast.LENGTH_SHORT).show();
        	  }
          }
        }
    }
}
