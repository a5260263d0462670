/*
 * Broadcast receiver that closes the songs list screen when any non-null broadcast arrives, but
 * only if that screen was opened from a genre, album or artist source. Any exception thrown while
 * doing so is printed and swallowed.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
	
	final SongsListActivity activity;

	FinishReceiver(final SongsListActivity activity) {
		super();
		this.activity = activity;
    }
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		try {
			if (intent == null) return;
			if (activity.genreSource
					|| activity.albumSource
					|| activity.artistSource) 
			{
				// Genre and artist sources also raise MediaUtil's shared pending-refresh flag; an
				// album source only finishes.
				if ((activity.genreSource || activity.artistSource))
				{
					if (!MediaUtil.isPendingRefresh) {
						MediaUtil.isPendingRefresh = true;
					}
				}
				
				activity.skipPause = true;
 				activity.finish();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
