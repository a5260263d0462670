/*
 * When a track ends, broadcasts PLAY_NEXT carrying the service's last song id, unless storage is
 * shared or unmounted or a storage error is flagged.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final PushConService service;
	
	PlaybackCompletionListener(final PushConService service) {
		this.service = service;
	}
	
	@Override
	public final void onCompletion(final MediaPlayer mediaPlayer) {
		final String externalStorageState = Environment.getExternalStorageState();
		if (!externalStorageState.equals("shared")
				&& !externalStorageState.equals("unmounted")
				&& !this.service.isWrapperError) {
			// isSuspended is true only while the intent is built, so the isNextSong extra is
			// always true here; the flag is cleared again after sending.
			this.service.isSuspended = true;
			final long lastSongId = this.service.getLastSongId();
			this.service.lastSongId = lastSongId;
			final Intent intent = new Intent();
			intent.setAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT");
			intent.putExtra("isNextSong", this.service.isSuspended);
			intent.putExtra("sid", lastSongId);
			this.service.sendBroadcast(intent);
			this.service.isSuspended = false;
		}
	}
}
