/*
 * Handles a tap on a song row: it records the position, redraws the list and, unless the service
 * reports isWrapperError, opens NowPlaying with the row's media id and the activity's id index.
 * Before the new screen starts, it resets seekTarget and sets the static flags
 * openedFromNowPlaying and active. Any exception on this path is printed and swallowed.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

final class SongItemClickListener implements AdapterView.OnItemClickListener {
    
    final SongsListActivity activity;
    
    private SongItemClickListener(final SongsListActivity activity) {
        
        this.activity = activity;
    }
    
    /**
     * The byte parameter is ignored; only the activity is stored.
     */
    SongItemClickListener(final SongsListActivity activity, final byte marker) {
        
        this(activity);
    }
    
    @Override
    public final void onItemClick(final AdapterView parent, final View v, final int position, final long id) {
        
        activity.position = position;
        
        activity.cursorAdapter.notifyDataSetChanged();
        
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity.parentContext);
        
        final String lastActivity = settings.getString("pushcon_last_activity", "");
        
        try {

            // Show a message instead of playing while the service locks selection
            if (PushConActivity.service.isWrapperError) {
                
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.playback_unavailable), Toast.LENGTH_SHORT).show();
                
            } else {

                // Refreshes idIndex before it is put into the intent.
                activity.refreshIdIndex();
                
            if (activity.position == position)
            {            
                // idMap is filled by SongsListAdapter.bindView, so the entry for the tapped row
                // comes from its most recent binding.
                final int positionId = (Integer) SongsListActivity.idMap.get(position);
                
                final Intent intent = new Intent(activity.getApplicationContext(), NowPlaying.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                intent.putExtra("position", activity.position);
                intent.putExtra("posid", (long)positionId);
                intent.putExtra("map", SongsListActivity.idIndex);
                
                PushConActivity.service.seekTarget = -1;
                
                MediaUtil.openedFromNowPlaying = true;
                
                PushConActivity.active = false;
                
                activity.startActivity(intent);
                
                // Activities opened from an album, genre or artist source set the transition on
                // their grandparent instead of their parent.
                if (activity.albumSource || activity.genreSource || activity.artistSource) {
                	
                    activity.getParent().getParent().overridePendingTransition(R.anim.enter, R.anim.exit);
                    
                } else {
                	
                    activity.getParent().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        }

        } catch (Exception ex) {
            
            ex.printStackTrace();
        }
    }
}
