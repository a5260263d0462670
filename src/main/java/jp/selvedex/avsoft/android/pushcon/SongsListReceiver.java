/*
 * Receiver that redraws the songs list when the service signals a track change, a storage update,
 * a notification or a timeout. Track changes also store the new song id in the static
 * savedPlayerId.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SongsListReceiver extends BroadcastReceiver {
	
	final SongsListActivity activity;
	
	SongsListReceiver(final SongsListActivity activity) {
		super();
		this.activity = activity;
    }
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (intent == null) {
			return;
		}
		if (intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT")) {
			// A missing sid defaults to 0 and is accepted; only negative ids are ignored.
			final long longExtra = intent.getLongExtra("sid", 0L);
			if (longExtra < 0L) {
				return;
			}
			SongsListActivity.savedPlayerId = longExtra;
			activity.cursorAdapter.notifyDataSetChanged();
		} else if (intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE")) {
			// Storage updates redraw the list only while no storage error is flagged.
			if (!PushConActivity.service.isWrapperError) {
				activity.cursorAdapter.notifyDataSetChanged();
			}
		} else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR")){
			// PLAY_NEXT_onDMR is handled the same way as PLAY_NEXT.
			final long longExtra = intent.getLongExtra("sid", 0L);
			if (longExtra < 0L) {
				return;
			}
			SongsListActivity.savedPlayerId = longExtra;
			activity.cursorAdapter.notifyDataSetChanged();
			
		} else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.NOTIFICATIONSEND")) {
			// Notification and timeout actions redraw only when their boolean extra is true; a
			// missing extra counts as false.
			if (intent.getBooleanExtra("notify", false)) {
 				activity.cursorAdapter.notifyDataSetChanged();
			}
		} else if(intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.ACTION_TIMEOUT")) {
			if(intent.getBooleanExtra("actionTimeout", false)){
				activity.cursorAdapter.notifyDataSetChanged();				
			}	
		}
	}
}
