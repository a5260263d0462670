/*
 * Tracks external storage for PushConService through shared flags. Eject or shared marks a storage
 * error, stops local playback, records the interruption in isSkipping and broadcasts
 * USB_MODE_UPDATE once. A later mount clears the error, and the scanner-finished broadcast then
 * resumes the interrupted playback. The isReady flag records whether the storage-lost update has
 * already gone out, so each change of state is broadcast only once.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import java.io.IOException;

import jp.selvedex.avsoft.android.R;

final class MediaMountReceiver extends BroadcastReceiver {
	final PushConService service;
	
	MediaMountReceiver(final PushConService service) {
		super();
		this.service = service;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals("android.intent.action.MEDIA_MOUNTED")) {
			// Only a real mount clears the error, and only if one was flagged; a mount broadcast
			// with no error pending does nothing.
			if (Environment.getExternalStorageState().equals("mounted")
					&& this.service.isWrapperError) {
				this.service.isWrapperError = false;
				// When playback was interrupted, nothing is broadcast here; the update waits for
				// the scanner-finished branch, which also resumes playback.
				if (!this.service.isSkipping) {
					final Intent intent2 = new Intent();
					intent2.setAction("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE");
					this.service.sendBroadcast(intent2);
					// Clearing isReady lets the next removal send its update again.
					this.service.isReady = false;
				}
			}
		} else if (intent.getAction().equals("android.intent.action.MEDIA_SCANNER_FINISHED")) {
			// Resumes only playback that a removal stopped, and only if storage has not been lost
			// again since. If resuming throws, the interruption is dropped and the update is still broadcast.
			if (this.service.isSkipping) {
				if (!this.service.isWrapperError) {
					try {
						this.service.resumePlayback();
					} catch (IllegalStateException ex) {
						ex.printStackTrace();
						this.service.isSkipping = false;
					} catch (IOException ex2) {
						ex2.printStackTrace();
						this.service.isSkipping = false;
					}
					final Intent intent3 = new Intent();
					intent3.setAction("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE");
					this.service.sendBroadcast(intent3);
					this.service.isReady = false;
				}
			}
		} else if (!intent.getAction().equals("android.intent.action.MEDIA_UNMOUNTED") && (intent.getAction().equals("android.intent.action.MEDIA_EJECT") || intent.getAction().equals("android.intent.action.MEDIA_SHARED"))) {
			// Only EJECT and SHARED reach this branch; UNMOUNTED and any other action do nothing.
			this.service.isWrapperError = true;
			if (this.service.isPlaying || this.service.isPausedLocal) {
				this.service.stopPlayback();
				Toast.makeText(this.service.getApplicationContext(),
						this.service.getString(R.string.storage_removed),
						Toast.LENGTH_SHORT).show();
				// isSkipping is set only when something was playing or paused, so the
				// scanner-finished branch resumes only that playback.
				this.service.isSkipping = true;
				this.service.isPlayingLocal = false;
			}
			// Repeated removal broadcasts return here once the update has been sent, so
			// USB_MODE_UPDATE goes out once per loss of storage.
			if (this.service.isReady) {
				return;
			}
			final Intent intent4 = new Intent();
			intent4.setAction("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE");
			this.service.sendBroadcast(intent4);
			this.service.isReady = true;
		}
	}
}
