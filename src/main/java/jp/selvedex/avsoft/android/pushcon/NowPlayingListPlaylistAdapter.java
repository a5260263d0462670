/*
 * Cursor adapter that lists the device's playlists by name for the now-playing screen. Drawing a
 * row moves the shared cursor to that row and records the playlist's _ID in the list's
 * playlistCache under the row position. It then writes the NAME column into the row's text view.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.R;

/**
 * Cursor Adapter class to get the playlist on the phone
 */
final class NowPlayingListPlaylistAdapter extends SimpleCursorAdapter
{
    private final Context context;
    private final Cursor cursor;
    final NowPlayingList nowPlayingList;

    public NowPlayingListPlaylistAdapter(final NowPlayingList nowPlayingList, final Context context, final Cursor cursor, final String[] from, final int[] to)
    {
        super(context, 0, cursor, from, to);
        this.context = context;
        this.nowPlayingList = nowPlayingList;
        this.cursor = cursor;
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the position itself, not a cursor row, so getItem gives callers the row index
        // back.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent)
    {
        String name = "";

        // Recycled rows are reused; new ones are inflated from the item layout without attaching
        // to the parent.
        if (convertView == null)
        {
            LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.now_playing_items, parent, false);
        }

        TextView tv;

        cursor.moveToPosition(position);
        // The cache is filled only as rows are drawn, so it holds entries just for positions shown
        // at least once; the _ID string is parsed to an int, which throws on a non-numeric value.
        nowPlayingList.playlistCache.put(position, Integer.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists._ID))));
        name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME));
        tv = (TextView)convertView.findViewById(R.id.now_playing_item);
        tv.setVisibility(View.VISIBLE);
        tv.setText(name);
        return convertView;
    }
}
