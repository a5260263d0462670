/*
 * Content observer for the media store that keeps PushConService in step with changes to the
 * library. If storage is not mounted, or an error is already flagged, it handles the change as a
 * removal, in the same way MediaMountReceiver does. Otherwise it requeries the service's shared
 * cursor, and if the row count changed it stops playback, forgets the current track, releases the
 * media button receiver and audio focus, and broadcasts STOP_PLAYBACK.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

/**
 * onChange is posted to the main Looper.
 */
final class MediaStoreObserver extends ContentObserver {
	
	final PushConService service;
	
	MediaStoreObserver(final PushConService service) {
		super(new Handler(Looper.getMainLooper()));
		this.service = service;
	}
	
	@Override
	public final void onChange(final boolean b) {
		// A flagged error takes this branch even when storage reads mounted, so the flag stays set
		// until a mount broadcast clears it.
		if (!Environment.getExternalStorageState().equals("mounted")
				|| this.service.isWrapperError) {
			this.service.isWrapperError = true;
			if (this.service.isPlaying || this.service.isPausedLocal) {
				this.service.stopPlayback();
				Toast.makeText( this.service.getApplicationContext(),
						this.service.getString(R.string.storage_removed),
						Toast.LENGTH_SHORT).show();
				this.service.isSkipping = true;
				this.service.isPlayingLocal = false;
			}
			// isReady guards against sending the storage update again on repeated changes.
			if (!this.service.isReady) {
				final Intent intent = new Intent();
				intent.setAction("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE");
				this.service.sendBroadcast(intent);
				this.service.isReady = true;
			}
		} else if (!this.service.isSkipping) {
			// Skipped while isSkipping is set, so an interrupted session is not reset before the
			// scanner resumes it.
			PushConService.mediaCursor.requery();
			final int count = PushConService.mediaCursor.getCount();
			// The row count is the only change test: an edit that keeps the same number of rows
			// does not stop playback.
			if (count != PushConService.mediaCount
					&& !this.service.isWrapperError) {
				PushConService.mediaCount = count;
				this.service.stopPlayback();
				this.service.isPausedByUser = true;
				this.service.currentUri = null;
				// -1 means no last song; PlaybackHandler's message 111 skips its lookup when this
				// value is negative.
				this.service.lastSongId = -1L;
				this.service.audioManager
						.unregisterMediaButtonEventReceiver(this.service.mediaButtonReceiver);
				this.service.audioManager.abandonAudioFocus(this.service.audioFocusListener);
				final Intent intent2 = new Intent();
				intent2.setAction("jp.selvedex.avsoft.android.pushcon.STOP_PLAYBACK");
				this.service.sendBroadcast(intent2);
			}
		}
	}

}
