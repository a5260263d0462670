/*
 * Broadcast receiver of the now playing list. A stop broadcast finishes the list. A next-track
 * broadcast, local or on the renderer, records the new song id and the service's current playing
 * index.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows track changes for the now playing list, and closes it when playback is stopped.
 */
final class NowPlayingListReceiver extends BroadcastReceiver {
	final NowPlayingList list;

	NowPlayingListReceiver(NowPlayingList list) {
		this.list = list;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The intent's action must be non-null here, or equals throws.
		if (action.equals("jp.selvedex.avsoft.android.pushcon.STOP_PLAYBACK")) {
			list.finish();
		} else if (action.equals("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT")
				|| action.equals("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR")) {
			long sid = intent.getLongExtra("sid", -1);
			// A missing "sid" extra reads as -1 and is ignored, as is any broadcast that arrives
			// while no service exists.
			if (sid >= 0 && PushConActivity.service != null) {
				list.playingId = sid;
				list.playingIndex = PushConActivity.service.playingIndex;
			}
		}
	}
}
