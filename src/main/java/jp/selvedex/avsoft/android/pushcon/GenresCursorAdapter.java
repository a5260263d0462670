/*
 * Binds each row of the genre list. For the row's genre it runs two media-store queries, one
 * counting music tracks and one counting distinct albums, and writes both labels. It records the
 * genre id, display name and album count in GenresActivity's position-keyed maps, which the click
 * listeners read back. Fast-scroll sections come from a GenreAlphabetIndexer built on the
 * activity's genreCursor. newView attaches the ViewHolder that bindView reads, so rows must come
 * from newView.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.R;

/* Adapter for the genre list, showing the song and album count of each genre */
final class GenresCursorAdapter extends SimpleCursorAdapter implements SectionIndexer {
    /**
     * Both counts are overwritten on each bind; if a query returns a null cursor, the previous
     * row's value stays, and -1 remains only until a query succeeds.
     */
    int songCount = -1, albumCount = -1;
    private GenreAlphabetIndexer indexer;
    private int nameColumnIndex;
    private Context context;
    private Resources resources;

    final GenresActivity genresActivity;

    public GenresCursorAdapter(final GenresActivity genresActivity, Context context,
            int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.genresActivity = genresActivity;
        this.context = context;
        this.resources = context.getResources();
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // The holder attached in newView.
        ViewHolder views = (ViewHolder) view.getTag();

        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Genres.NAME));

        long genreId = Long.parseLong(cursor.getString(cursor
				.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID)));

        // Stored as the String form of the parsed long, keyed by the cursor position that the
        // click listeners receive.
        genresActivity.genreIds.put(cursor.getPosition(), Long.toString(genreId));

        Cursor c;
        Uri uri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId);

        String[] projection = new String[]{MediaStore.Audio.Media.DISPLAY_NAME};
        StringBuilder where = new StringBuilder();
        where.append(MediaStore.Audio.Media.IS_MUSIC + " = 1");

        // Counts only the genre's members flagged as music.
        c = genresActivity.getContentResolver().query(uri, projection, where.toString(), null, null);
        if (c != null) {
            try {
                songCount = c.getCount();
            } finally {
                c.close();
                c = null;
            }
        }

        // The distinct keyword in the projection makes the cursor return one row per album id, so
        // its row count is the number of albums.
        projection = new String[]{"distinct album_id"};

        c = genresActivity.getContentResolver().query(uri, projection, null, null, null);

        if (c != null) {
            try {
                albumCount = c.getCount();
            } finally {
                c.close();
                c = null;
            }
        }

        // The indexer is rebuilt on every bind from the activity's genreCursor, not the cursor
        // passed in; getSections returns null until the first bind.
        nameColumnIndex = genresActivity.genreCursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME);
        indexer = new GenreAlphabetIndexer(genresActivity.genreCursor, nameColumnIndex,
                genresActivity.getResources().getString(R.string.fast_scroll_alphabet));
        genresActivity.albumCounts.put(cursor.getPosition(), albumCount);
        // A null or blank name is both shown and stored as the unknown-genre string.
        boolean unknown = (name == null || name.trim().length() == 0);

        if (unknown) {
            name = resources.getString(R.string.unknown_genre_name);
        }
        views.titleView.setText(name);
        genresActivity.genreNames.put(cursor.getPosition(), name);

        String song = resources.getString(R.string.tracks);
        String track_plural = resources.getString(R.string.track);
        // A count above 1 uses the R.string.tracks label; any other value (0, 1 or -1) uses
        // R.string.track, and the album label below follows the same rule.
        if(songCount > 1)
            views.songCountView.setText(songCount +" " +song);
        else
            views.songCountView.setText(songCount +" " +track_plural);

        String albums = resources.getString(R.string.albums);
        String albums_plural = resources.getString(R.string.album);
        if(albumCount > 1)
            views.albumCountView.setText(albumCount +" " +albums);
        else
            views.albumCountView.setText(albumCount +" " +albums_plural);

        // The superclass bind also applies the from/to column mappings.
        super.bindView(view, context, cursor);
    }

    @Override
    public final int getPositionForSection(int section) {
        Cursor c = getCursor();
        if (c == null) {
            return 0;
        }
        return indexer.getPositionForSection(section);
    }

    @Override
    public final int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public final Object[] getSections() {
        return (indexer != null) ? indexer.getSections() : null;
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        View v = super.newView(context, cursor, parent);
        ViewHolder views = new ViewHolder();
        views.titleView = (TextView) v.findViewById(R.id.genre_name);
        views.songCountView = (TextView) v.findViewById(R.id.song_count);
        views.albumCountView = (TextView) v.findViewById(R.id.album_count);
        v.setTag(views);
        return v;
    }
}
