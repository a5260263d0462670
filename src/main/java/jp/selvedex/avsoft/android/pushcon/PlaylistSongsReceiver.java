/*
 * Broadcast receiver that keeps the playlist songs screen in step with the playback service.
 * Song-change actions copy the service's currentIndex, take a non-negative sid as the current song
 * id and redraw the list. The USB mode action disables the reorder button on a wrapper error or
 * re-enables it otherwise. The notification and timeout actions redraw the list when their boolean
 * extra is true.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.selvedex.avsoft.android.R;

final class PlaylistSongsReceiver extends BroadcastReceiver
{
    final PlaylistSongsActivity activity;
    
    /**
     * Constructor
     */
    PlaylistSongsReceiver(final PlaylistSongsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (intent != null)
        {
            if (intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT"))
            {
                long sid = intent.getLongExtra("sid", 0);
                activity.currentIndex = PushConActivity.service.currentIndex;
                // currentIndex is copied even when sid is negative; only the song id update and
                // the redraw are skipped then. A missing sid extra reads as 0 and counts as valid.
                if (sid < 0)
                    return;
                activity.currentSongId = sid; 
                activity.songAdapter.notifyDataSetChanged();
            }
            else if (intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE"))
            {
                if (PushConActivity.service.isWrapperError)
                {
                	activity.reorderButton.setEnabled(false);
                	activity.reorderButton.setTextColor(activity.getResources().getColor(R.color.buttonLabel));
                	try
                	{
                		// The half-second sleep happens inside onReceive, on the thread delivering
                		// the broadcast, before the list is redrawn.
                		Thread.sleep(500);
                	}
                	catch (InterruptedException e)
                	{
                		e.printStackTrace();
                	}
                	activity.songAdapter.notifyDataSetChanged();
                }
                else if (activity.reorderEnabled)
                {
                	activity.reorderButton.setEnabled(true);
                	activity.reorderButton.setTextColor(activity.getResources().getColor(R.color.buttonIcon));
                }
            }
            
            // This if starts a second chain, so it is also tested after the two actions above; the
            // notification and timeout branches belong to this chain.
            if (intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.PLAY_NEXT_onDMR"))
            {
                long sid = intent.getLongExtra("sid", 0);
                activity.currentIndex = PushConActivity.service.currentIndex;
                if (sid < 0)
                    return;
                activity.currentSongId = sid; 
                activity.songAdapter.notifyDataSetChanged();
            }

            else if (intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.NOTIFICATIONSEND"))
            {
                if (intent.getBooleanExtra("notify", false))
                    activity.songAdapter.notifyDataSetChanged(); // 画面更新通知
            }
            
            else if (intent.getAction().equals("jp.selvedex.avsoft.android.pushcon.ACTION_TIMEOUT"))
            {
                if (intent.getBooleanExtra("actionTimeout", false)) {
                    activity.songAdapter.notifyDataSetChanged(); // 画面更新通知

                }      
            }
        }
    }
}
