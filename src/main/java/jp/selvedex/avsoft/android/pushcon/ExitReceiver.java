/*
 * Broadcast receiver that ends the playlist songs activity: on any non-null intent, whatever its
 * action, it sets the activity's titleOverridden flag and then finishes the activity.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ExitReceiver extends BroadcastReceiver
{
    final PlaylistSongsActivity activity;
    
    /**
     * Constructor
     */
    ExitReceiver(final PlaylistSongsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        if (intent != null)
        {
            activity.titleOverridden = true;
            activity.finish();
        }
    }
}
