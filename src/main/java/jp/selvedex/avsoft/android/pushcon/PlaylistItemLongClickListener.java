/*
 * Handles long presses on the playlists screen. A press on a playlist row opens a two-item dialog:
 * the first item leads to a rename dialog and the second deletes the playlist. Either change ends
 * by refreshing the list through PlaylistHeaderClickListener.refresh. Both dialogs are kept on the
 * activity, in dialog and secondDialog.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

/**
 * Long press on a playlist: rename it or delete it. Row 0 is the header.
 */
final class PlaylistItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final PlaylistsActivity activity;

	private PlaylistItemLongClickListener(final PlaylistsActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument only selects this constructor; its value is ignored.
	 */
	PlaylistItemLongClickListener(final PlaylistsActivity activity, final byte unused) {
		this(activity);
	}

	@Override
	public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Returning false leaves a press on the header unhandled.
		if (position <= 0) {
			return false;
		}
		Cursor cursor = (Cursor) parent.getItemAtPosition(position);
		final String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.NAME));
		// The list's row id serves as the playlist id and is passed on as a string.
		final String playlistId = Long.toString(id);
		CharSequence[] actions = { activity.getString(R.string.rename), activity.getString(R.string.delete) };
		activity.dialog = new AlertDialog.Builder(activity.parentContext)
				.setTitle(name)
				.setItems(actions, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index into actions: 0 means rename, and any other value
						// means delete.
						if (which == 0) {
							showRename(name, playlistId);
						} else {
							MediaUtil.deletePlaylist(playlistId, activity);
							PlaylistHeaderClickListener.refresh(activity);
						}
					}
				})
				.create();
		activity.dialog.show();
		return true;
	}

	final void showRename(final String name, final String playlistId) {
		// The layout's name editor is made visible explicitly and prefilled with the current name.
		final View layout = activity.getLayoutInflater().inflate(R.layout.playlist_row, null);
		final EditText text = (EditText) layout.findViewById(R.id.playlist_name_edit);
		text.setText(name);
		text.setVisibility(View.VISIBLE);
		activity.secondDialog = new AlertDialog.Builder(activity.parentContext)
				.setTitle(R.string.rename)
				.setView(layout)
				.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String newName = text.getText().toString();
						// A name that already exists only shows a toast. The dialog still closes,
						// as an AlertDialog positive button does after its listener returns.
						if (MediaUtil.playlistExists(activity, newName)) {
							Toast.makeText(activity, R.string.playlist_exists, Toast.LENGTH_SHORT).show();
						} else {
							MediaUtil.renamePlaylist(newName.trim(), playlistId, activity);
							PlaylistHeaderClickListener.refresh(activity);
						}
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.create();
		activity.secondDialog.show();
	}
}
