/*
 * Binds the playlists screen's cursor to listRow rows. Each column in from is shown in the view
 * whose id sits at the same index in to.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

import jp.selvedex.avsoft.android.R;

/**
 * Rows of the playlists screen: one name per playlist.
 */
final class PlaylistCursorAdapter extends SimpleCursorAdapter {
	final PlaylistsActivity activity;

	PlaylistCursorAdapter(final PlaylistsActivity activity, final Context context, final Cursor cursor, final String[] from, final int[] to) {
		super(context, R.layout.listRow, cursor, from, to);
		this.activity = activity;
	}
}
