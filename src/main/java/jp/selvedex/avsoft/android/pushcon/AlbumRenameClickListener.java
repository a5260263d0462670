/*
 * Shows a dialog with one text field, filled in from the albums screen's default playlist name,
 * when the view is clicked. The dialog is stored in that screen's playlistDialog field before it
 * is shown. Its OK button is handled by AlbumNameConfirmListener, which gets this listener and the
 * same text field, and its cancel button by MaskToggleListener.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import jp.selvedex.avsoft.android.R;

final class AlbumRenameClickListener implements View.OnClickListener {
	final AlbumsListActivity albumsActivity;
	
	private final Context context;
    private final LayoutInflater inflater;
    
	AlbumRenameClickListener(AlbumsListActivity albumsListActivity, LayoutInflater inflater, Context context) {
		this.albumsActivity = albumsListActivity;
		this.inflater = inflater;
	    this.context = context;
	}

	@Override
	public void onClick(View view) {

	    // The layout is inflated with a null parent because it becomes the dialog's content view.
	    View layout = inflater.inflate(R.layout.playlist_row, null);
	    final EditText text = (EditText) layout
	    		.findViewById(R.id.playlist_name_edit);
	    text.setText(albumsActivity.getDefaultPlaylistName());
	    text.setVisibility(View.VISIBLE);
	    AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
	    builder2.setTitle(R.string.new_playlist);
	    builder2
	    		.setView(layout)
	    		.setPositiveButton(R.string.ok,new AlbumNameConfirmListener(this, text, context))
	    		.setNegativeButton(R.string.cancel,new MaskToggleListener(this));
	    albumsActivity.playlistDialog = builder2.create();
	    albumsActivity.playlistDialog.show();
	}
}
