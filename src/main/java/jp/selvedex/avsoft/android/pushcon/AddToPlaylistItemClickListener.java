/*
 * Handles a tap on a row of a playlist-choice list. It looks up the audio id stored in the map
 * under the tapped row index and adds that audio through MediaUtil to the playlist given at
 * construction. It then confirms with a short toast and closes the activity's current dialog if
 * one is open.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.ContentResolver;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

final class AddToPlaylistItemClickListener implements AdapterView.OnItemClickListener
{
    final PlaylistSongsActivity activity;
    private final Context context;
    /**
     * Maps a row index to an audio id; values are cast to Integer, so a missing index gives null,
     * and passing that where an int is expected throws on unboxing.
     */
    private final HashMap map;
    private final int playlistId;
    
    /**
     * Constructor
     */
    AddToPlaylistItemClickListener(final PlaylistSongsActivity activity, final Context context, final HashMap map, final int playlistId)
    {
        this.activity = activity;
        this.context = context;
        this.map = map;
        this.playlistId = playlistId; 
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int index, final long id)
    {
        ContentResolver resolver = context.getContentResolver();
        long audioId = (Integer)map.get(index);
        long list = PushConActivity.service.seekTarget;
        // The playlist id is fixed at construction, so every tap on this list adds to the same
        // playlist.
        MediaUtil.addToPlaylist(resolver, playlistId, (Integer)map.get(index));
        Toast.makeText(context, R.string.added_to_playlist, Toast.LENGTH_SHORT).show();
        
        // The dialog is dismissed and forgotten only when currentDialog is set.
        if (activity.currentDialog != null)
        {
            activity.currentDialog.dismiss();
            activity.currentDialog = null;
        }
    }
}
