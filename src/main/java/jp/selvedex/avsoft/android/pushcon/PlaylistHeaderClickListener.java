/*
 * Handles the header row of the playlists screen. It shows a name dialog built on the activity's
 * parentContext and kept in activity.dialog. On Save it either warns that the name exists or
 * creates the playlist and requeries the list.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

/**
 * The "new playlist" header: asks for a name, prefilled with the first free untitled name, and
 * creates the playlist unless one has that name.
 */
final class PlaylistHeaderClickListener implements View.OnClickListener {
	final PlaylistsActivity activity;

	PlaylistHeaderClickListener(final PlaylistsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		final View layout = activity.getLayoutInflater().inflate(R.layout.playlist_row, null);
		final EditText text = (EditText) layout.findViewById(R.id.playlist_name_edit);
		text.setText(activity.generateUniqueName());
		text.setVisibility(View.VISIBLE);
		// The builder uses parentContext rather than the activity itself. The dialog replaces
		// whatever activity.dialog held.
		activity.dialog = new AlertDialog.Builder(activity.parentContext)
				.setTitle(R.string.new_playlist)
				.setView(layout)
				.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = text.getText().toString();
						if (MediaUtil.playlistExists(activity, name)) {
							Toast.makeText(activity, R.string.playlist_exists, Toast.LENGTH_SHORT).show();
						} else {
							MediaUtil.createPlaylist(name.trim(), activity);
							Toast.makeText(activity, R.string.playlist_created, Toast.LENGTH_SHORT).show();
							// The list is requeried only after a playlist is created, so the new
							// row appears. A taken name leaves the list as it is.
							refresh(activity);
						}
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.create();
		activity.dialog.show();
	}

	/**
	 * Requeries the playlists list after a change.
	 */
	static void refresh(final PlaylistsActivity activity) {
		// The playlist list has a header view, so getAdapter returns a HeaderViewListAdapter. The
		// casts unwrap it to the CursorAdapter, and they would throw ClassCastException if the
		// list had no header or a different adapter.
		ListView list = (ListView) activity.findViewById(R.id.playlist_list);
		((CursorAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getCursor().requery();
	}
}
