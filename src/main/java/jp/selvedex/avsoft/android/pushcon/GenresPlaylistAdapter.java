/*
 * Supplies rows for a playlist picker. getView moves the shared cursor to the requested position
 * and records that row's _ID, as an int, in GenresActivity.playlistIds under the position. It then
 * shows the NAME column in a recycled or freshly inflated playlist_row view.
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

/* Adapter showing the name of each row and recording its id by position */
final class GenresPlaylistAdapter extends SimpleCursorAdapter {
    final GenresActivity genresActivity;
    private final Context context;
    private final Cursor cursor;
    public GenresPlaylistAdapter(final GenresActivity genresActivity, Context context, Cursor c,
                                    String[] from, int[] to) {
        // Layout id 0 is passed because getView inflates its own row layout and never uses the
        // superclass view creation.
        super(context, 0, c, from, to);
        this.genresActivity = genresActivity;
        this.context = context;
        this.cursor = c;
    }

    @Override
    public final View getView (int position, View convertView, ViewGroup parent) {
        View v = convertView;
        String name = null;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.playlist_row, parent, false);
        }
        // Moving the cursor changes the instance shared with the superclass, so every call
        // repositions it before reading.
        cursor.moveToPosition(position);
        genresActivity.playlistIds.put(position, Integer.parseInt(cursor.getString(cursor
				.getColumnIndex(MediaStore.Audio.Genres._ID))));
        name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Genres.NAME));
        final TextView line1 = (TextView) v.findViewById(R.id.playlist_name);
        line1.setVisibility(View.VISIBLE);
		line1.setText(name);
        return v;
    }
}
