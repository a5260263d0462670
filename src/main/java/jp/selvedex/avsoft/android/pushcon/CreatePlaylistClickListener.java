/*
 * Opens a name dialog prefilled with a free playlist name. On Save it shows a toast and creates
 * the playlist, unless a playlist already has that name, in which case it only shows a toast. The
 * dialog is stored in the list's dialog field, replacing any earlier one there.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

/**
 * "New playlist" in the now playing list's add-to-playlist dialog.
 */
final class CreatePlaylistClickListener implements View.OnClickListener {
	final NowPlayingList list;
	private final LayoutInflater inflater;
	private final Context context;

	CreatePlaylistClickListener(final NowPlayingList list, final LayoutInflater inflater, final Context context) {
		this.list = list;
		this.inflater = inflater;
		this.context = context;
	}

	@Override
	public final void onClick(final View view) {
		final View layout = inflater.inflate(R.layout.playlist_row, null);
		final EditText text = (EditText) layout.findViewById(R.id.playlist_name_edit);
		text.setText(list.generateUniquePlaylistName());
		text.setVisibility(View.VISIBLE);
		// Cancel has a null listener, so it only closes the dialog.
		list.dialog = new AlertDialog.Builder(context).setTitle(R.string.new_playlist).setView(layout)
				.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A taken name shows a toast and nothing more. The dialog still closes,
						// because an AlertDialog button dismisses it.
						if (list.playlistNameExists(text.getText().toString())) {
							Toast.makeText(list, R.string.playlist_exists, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, R.string.playlist_created, Toast.LENGTH_SHORT).show();
							// The typed name is trimmed before the playlist is created, so
							// surrounding spaces never reach the stored name.
							MediaUtil.createPlaylist(text.getText().toString().trim(), context);
						}
					}
				}).setNegativeButton(R.string.cancel, null).create();
		list.dialog.show();
	}
}
