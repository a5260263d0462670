/*
 * Runs on the thread that created it and drives track changes for PushConService through message
 * codes. 100 and 101 play the next and previous track. 102 debounces skip presses into one delayed
 * 100 or 101. 110 rebuilds the shuffled order with the current song first. 111 moves currentIndex
 * to the position of lastSongId. Bounds and indexes come from the handler's own service, while
 * playback calls go through the static PushConActivity.service, which must be non-null or the
 * message is ignored.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import jp.selvedex.avsoft.android.R;

final class PlaybackHandler extends Handler {
	final PushConService service;
	
	PlaybackHandler(final PushConService service) {
		super();
		this.service = service;
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		long sid = -1;
		int playResult;
		
		switch (msg.what) {
		case 100:
			if (PushConActivity.service != null) {
				// At the last index there is no next track, so nothing is played and no retry is
				// scheduled.
				if (service.currentIndex == service.songIds
						.size() - 1) break;

				// Repeat mode 1 is switched to 2 only around computeNextSongId and then restored,
				// so the id is computed under mode 2 while the user's setting is kept.
				boolean restoreRepeat = false;
				if (PushConActivity.service.repeatMode == 1) {
					PushConActivity.service.repeatMode = 2;
					restoreRepeat = true;
				}
				sid = PushConActivity.service.computeNextSongId();
				if (restoreRepeat) {
					PushConActivity.service.repeatMode = 1;
				}
				
				playResult = PushConActivity.service.playTrack(sid,
						service.currentIndex);
				
				PushConActivity.service.isSuspended = true;
				
				// A result of 1 re-posts this message after 800 ms; removeMessages first keeps
				// only one retry pending. Any other result broadcasts PLAY_NEXT with isNextSong
				// true.
				if (playResult != 1) {
					final Intent intent = new Intent();
					intent.setAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT");
					intent.putExtra("isNextSong",
							PushConActivity.service.isSuspended);
					intent.putExtra("sid", sid);
					PushConActivity.service.sendBroadcast(intent);
				} else {
					this.removeMessages(100);
					this.sendEmptyMessageDelayed(100, 800L);
				}
				break;
			}
			break;
		case 101:
			if (PushConActivity.service != null) {
				// At index 0 there is no previous track.
				if (service.currentIndex == 0) {
					break;
				}
				
				sid = PushConActivity.service.computePreviousSongId();
				playResult = 
						PushConActivity.service.playTrack(sid,
								service.currentIndex);
				
				PushConActivity.service.isSuspended = true;
				
				if (playResult != 1) {
					final Intent intent = new Intent();
					intent.setAction("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT");
					intent.putExtra("isNextSong",
							PushConActivity.service.isSuspended);
					intent.putExtra("sid", sid);
					PushConActivity.service.sendBroadcast(intent);
				} else {
					this.removeMessages(101);
					this.sendEmptyMessageDelayed(101, 800L);
				}
				break;
			}
			break;
		case 102:
			if (PushConActivity.service != null) {
				// While a play request is pending, the skip is dropped: a stopped toast is shown
				// and the foreground notification is removed.
				if (service.isPlayRequested) {
					Toast.makeText(service.getApplicationContext(),
							service.getString(R.string.playback_stopped), Toast.LENGTH_SHORT)
							.show();
					service.stopForeground(true);
					break;
				}
				if (service.isPrevious) {
					// The shared toast is cancelled before a new one is made, so rapid skips
					// replace the message instead of queueing it.
					if (PushConService.toast != null) {
						PushConService.toast.cancel();
					}
					PushConService.toast = Toast.makeText(service
							.getApplicationContext(), service
							.getString(R.string.skipping_track), Toast.LENGTH_SHORT);
					PushConService.toast.show();
					// Each 102 removes the pending 101 and starts a fresh 800 ms delay, so a burst
					// of presses within that time leads to one skip.
					this.removeMessages(101);
					this.sendEmptyMessageDelayed(101, 800L);
					break;
				}
				if (PushConService.toast != null) {
					PushConService.toast.cancel();
				}
				PushConService.toast = Toast.makeText(service
						.getApplicationContext(), service
						.getString(R.string.skipping_track), Toast.LENGTH_SHORT);
				PushConService.toast.show();
				this.removeMessages(100);
				this.sendEmptyMessageDelayed(100, 800L);
				break;
			}
			break;
		case 110:
			if (PushConActivity.service != null) {
				// A new map is built on every shuffle; any earlier shuffled order is discarded.
				PushConActivity.service.shuffledSongIds = new HashMap<Integer, Integer>();
				final LinkedList<Integer> shuffledValues = new LinkedList<Integer>(
						PushConActivity.service.songIds.values());
				
				Collections.shuffle(shuffledValues);
				if (service.currentIndex >= 0
						&& service.currentIndex < service.songIds.size()) {
					// The current song's id is taken out of the shuffled values so that it is not
					// placed twice.
					shuffledValues.remove(service.songIds
							.get(service.currentIndex));
				}
				
				// the current song keeps position 0, the shuffled songs follow
				int i = 0;
				// With a valid current index, 3 songs give keys 0 to 2: key 0 holds the current
				// song and keys 1 to 2 hold the other shuffled values.
				if (service.currentIndex >= 0
						&& service.currentIndex < service.songIds
								.size()) {
					service.shuffledSongIds
							.put(i, (Integer) service.songIds
									.get(service.currentIndex));
					// currentIndex now points into the shuffled map, where the current song sits
					// at key 0.
					service.currentIndex = 0;
					i++;
				}
				for (int n = 0; n < shuffledValues.size(); n++) {
					PushConActivity.service.shuffledSongIds.put(i++,
							shuffledValues.get(n));
				}
				service.isSuspendedByWrapper = false;
				break;
			}
			break;
		case 111:
			if (PushConActivity.service != null
					&& PushConActivity.service.lastSongId >= 0L) {
				// Linear scan in which the first matching position wins; if no id matches,
				// currentIndex keeps its old value.
				for (int i = 0; i < PushConActivity.service.songIds
						.size(); i++) {
					if (PushConActivity.service.lastSongId == ((Integer) service.songIds
							.get(i)).intValue()) {
						PushConActivity.service.currentIndex = i;
						break;
					}
				}
			}
			break;
		}
	}
}
