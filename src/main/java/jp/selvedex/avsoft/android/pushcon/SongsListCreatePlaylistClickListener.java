/*
 * Opens the new-playlist dialog. The name editor from playlist_row is shown and prefilled with the
 * activity's next playlist name. Save is handled by SavePlaylistClickListener, which is given that
 * editor, and Cancel by SongsListNewPlaylistCancelListener.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import jp.selvedex.avsoft.android.R;

final class SongsListCreatePlaylistClickListener implements View.OnClickListener {
	
	final SongsListActivity activity;
	private final LayoutInflater inflater;
	
	private final Context context;
	
	SongsListCreatePlaylistClickListener(final SongsListActivity activity, final LayoutInflater inflater, final Context context) {
		this.activity=activity;
		this.inflater = inflater;
		this.context = context;
	}
	
	@Override
	public final void onClick(final View view) {
		// Builds the new-playlist dialog, prefilled with textNewPlaylist() and shown at once.
		final View dialogView = inflater.inflate(R.layout.playlist_row, null);
		// dialogView is inflated with no parent because it becomes the dialog's content view.
		final EditText editText = (EditText) dialogView.findViewById(R.id.playlist_name_edit);
		editText.setText(activity.nextPlaylistName());
		editText.setVisibility(View.VISIBLE);
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.new_playlist);
		builder.setView(dialogView);
		// Both buttons close the dialog after their listener returns, as AlertDialog buttons do.
		builder.setPositiveButton(R.string.save, new SavePlaylistClickListener(this, editText, context)).setNegativeButton(R.string.cancel, new SongsListNewPlaylistCancelListener(this));
		// Replaces any previous dialog reference held by the activity.
		activity.dialog = builder.create();
		activity.dialog.show();
	}
}
