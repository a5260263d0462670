package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import jp.selvedex.avsoft.android.R;

/**
 * Rows of the playlist songs screen. Records each bound row's audio id in activity.idMap under
 * its cursor position, which the long-press actions read.
 */
final class SongsCursorAdapter extends SimpleCursorAdapter {
	final PlaylistSongsActivity activity;

	SongsCursorAdapter(final PlaylistSongsActivity activity, final Context context, final Cursor cursor, final String[] from, final int[] to) {
		super(context, R.layout.playlist_songs_item, cursor, from, to);
		this.activity = activity;
	}

	@Override
	public final void bindView(final View view, final Context context, final Cursor cursor) {
		activity.idMap.put(cursor.getPosition(), cursor.getInt(cursor.getColumnIndexOrThrow("audio_id")));
		// The drag handle shows only while reordering.
		view.findViewById(R.id.dragHandle).setVisibility(activity.buttonState == ButtonStateEnum.done ? View.VISIBLE : View.GONE);
		super.bindView(view, context, cursor);
	}
}
