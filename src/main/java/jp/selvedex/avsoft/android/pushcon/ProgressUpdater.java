package jp.selvedex.avsoft.android.pushcon;

import jp.selvedex.avsoft.android.R;

/** 
 * Periodically updates the playback time labels and the seek bar
 */ 
final class ProgressUpdater implements Runnable {
    final NowPlaying nowPlaying;
    ProgressUpdater(NowPlaying nowPlaying){
        this.nowPlaying = nowPlaying;
        pushduration = 0L;
        pushposition = 0L;
        pushremaining = 0L;
        remotePosition = 0L;
        remoteRemaining = 0L;
        remoteDuration = 0L;
    }

    /**
     * Reposts itself on the screen's handler: every 100 ms for local playback while progress is
     * not paused, and every 900 ms for remote playback. While local playback is paused, local
     * updates stop until this is posted again.
     */
    @Override
    public void run() {
	    if(PushConActivity.service.mediaPlayer != null) {

    		if(PushConActivity.service.mediaPlayer.isPlaying())
    		{
    			nowPlaying.playPauseButton.setImageResource(R.drawable.btn_pause);
    			nowPlaying.stopBlink();
    		}
        }
    	if(!PushConActivity.service.isRemoteDevice) {

			if(PushConActivity.service.mediaPlayer != null && PushConActivity.service.isPlayingLocal)
			{
				pushduration = nowPlaying.trackDuration;
				// The player position is read only while it plays and no song change is pending.
				if(!PushConActivity.service.isSongChanged) {
					pushposition = PushConActivity.service.mediaPlayer.getCurrentPosition();
				} else {
					pushposition = 0;
				}

				// For example, a 240000 ms track at 60000 ms leaves 180000 ms, shown after a minus
				// sign.
				pushremaining = pushduration - pushposition;
			}
			else
			{
				pushposition = 0;
				pushremaining = nowPlaying.trackDuration;
				nowPlaying.playPauseButton.setImageResource(R.drawable.btn_play);
			}

			// A stopped player shows the start of the track whatever was read above.
			if(PushConActivity.service.isStopped)
			{
				pushposition = 0 ;
				pushremaining = nowPlaying.trackDuration;
			}

			if(!PushConActivity.service.isPausedLocal)
			{
                nowPlaying.timeText.setText("-" + nowPlaying.songHelper.formatDuration(pushremaining));
                nowPlaying.blinkText.setText("" + nowPlaying.songHelper.formatDuration(pushposition));
                int progress = nowPlaying.songHelper.percentOf(pushposition, pushduration);
                nowPlaying.seekBar.setProgress(progress);
			    nowPlaying.handler.postDelayed(this, 100);
			}
    	}
    	else
    	{
    		// Remote playback times are given in seconds
    		remotePosition = PushApp.positionSeconds;
    		// The multiplication is done on the long field, so 95 seconds becomes 95000 ms.
    		remotePosition *= 1000;

    		remoteRemaining = PushApp.remainingSeconds;
    		remoteRemaining *= 1000;

    		remoteDuration = PushApp.durationSeconds;
    		remoteDuration *= 1000;

    		nowPlaying.timeText.setText("-" + nowPlaying.songHelper.formatDuration(remoteRemaining));
    		nowPlaying.blinkText.setText("" + nowPlaying.songHelper.formatDuration(remotePosition));
    		int progress = nowPlaying.songHelper.percentOf(remotePosition, remoteDuration);
                nowPlaying.seekBar.setProgress(progress);
			// The remote path reschedules with no pause check.
			nowPlaying.handler.postDelayed(this, 900);
    	}
    }

    long pushduration;
    long pushposition;
    long pushremaining;
    long remotePosition;
    long remoteRemaining;
    long remoteDuration;
}
