/*
 * Dialog confirm handler that creates a playlist from the typed name through MediaUtil, or shows a
 * toast if a playlist with that name already exists.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

final class SavePlaylistClickListener implements DialogInterface.OnClickListener {
	
	final SongsListCreatePlaylistClickListener parent;
	private final EditText text;
	private final Context context;
	
	
	SavePlaylistClickListener(final SongsListCreatePlaylistClickListener parent, EditText text, Context context) {
		this.parent = parent;
		this.text = text;
		this.context = context; 
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// The text is read when the button is clicked, so the name as last typed is the one used.
		final Editable text = this.text.getText();
		// The existence check uses the text as typed, while creation below uses it trimmed.
		if (parent.activity.playlistNameExists(text.toString())) {
			Toast.makeText( parent.activity, R.string.playlist_exists,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.context, R.string.playlist_created,
					Toast.LENGTH_SHORT).show();
			// The created toast is shown before MediaUtil.createPlaylist runs.
			MediaUtil.createPlaylist(text.toString().trim(), this.context);
		}
	}
}
