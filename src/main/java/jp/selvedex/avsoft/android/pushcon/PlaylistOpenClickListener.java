/*
 * Turns a tap on a playlist row into an intent for PlaylistSongsActivity that carries the row id
 * and the playlist name, and hands it to the parent TabGroupMainActivity so the songs replace the
 * list within the same tab.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the songs of the tapped playlist inside the playlists tab. Row 0 is the header.
 */
final class PlaylistOpenClickListener implements AdapterView.OnItemClickListener {
	final PlaylistsActivity activity;

	private PlaylistOpenClickListener(final PlaylistsActivity activity) {
		this.activity = activity;
	}

	PlaylistOpenClickListener(final PlaylistsActivity activity, final byte unused) {
		this(activity);
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		if (position <= 0) {
			return;
		}
		Cursor cursor = (Cursor) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity.parentContext, PlaylistSongsActivity.class);
		intent.putExtra(MediaUtil.keyPlaylistId, (int) id);
		// The row's cursor must hold the Playlists NAME column, or getColumnIndexOrThrow throws;
		// the row id is narrowed to int for keyPlaylistId.
		intent.putExtra(MediaUtil.keyPlaylistTitle, cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.NAME)));
		((TabGroupMainActivity) activity.getParent()).startTab("PlaylistSongsActivity", intent);
	}
}
