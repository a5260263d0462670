/*
 * Cursor adapter that lists playlists by name inside the playlist songs screen. Drawing a row
 * moves the shared cursor to that row and stores the playlist _ID under the row position in the
 * activity's orderMap. It then writes the NAME column into the row's text view.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Playlists;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.R;

final class PlaylistSongsPlaylistAdapter extends SimpleCursorAdapter
{
    private final Context context;
    private final Cursor cursor;
    final PlaylistSongsActivity activity;
    
    /**
     * Constructor
     */
    public PlaylistSongsPlaylistAdapter(final PlaylistSongsActivity activity, final Context context, final Cursor cursor, 
    		final String[] from, final int[] to)
    {
    	super(context, 0, cursor, from, to);
    	this.activity = activity;
    	this.context = context;
    	this.cursor = cursor;
    }
    
    @Override
    public final View getView(final int position, View row, final ViewGroup parent)
    {
        // Recycled rows are reused; otherwise the item layout is inflated without attaching to the
        // parent.
        if (row == null)
        {
        	LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = li.inflate(R.layout.now_playing_items, parent, false);
        }
        String name;
        TextView tv;
        cursor.moveToPosition(position);
        // orderMap gains an entry only once its row is drawn; SongActionDialogListener passes this
        // map to showListDialog for the Add to choice, and a non-numeric _ID throws here.
        activity.orderMap.put(position, Integer.parseInt(cursor.getString(cursor.getColumnIndex(Playlists._ID))));
        name = cursor.getString(cursor.getColumnIndex(Playlists.NAME));
    	tv = (TextView)row.findViewById(R.id.now_playing_item);
        tv.setVisibility(View.VISIBLE);
        tv.setText(name);
        return row;
    }
}
