/*
 * Opens the new-playlist dialog when its view is clicked. It inflates the item layout and prefills
 * its name field with a unique name from the activity. It builds an AlertDialog whose OK button
 * hands that field to NewPlaylistConfirmListener and whose Cancel button uses
 * NewPlaylistCancelListener.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import jp.selvedex.avsoft.android.R;

final class NewPlaylistClickListener implements View.OnClickListener
{
    final PlaylistSongsActivity activity;
    private final LayoutInflater inflater;
    private final Context context;
    
    /**
     * Constructor
     */
    NewPlaylistClickListener(final PlaylistSongsActivity activity, final LayoutInflater inflater, final Context context)
    {
        this.activity = activity;
        this.inflater = inflater;
        this.context = context;
    }
    
    @Override
	public final void onClick(final View view)
    {
        View v = inflater.inflate(R.layout.now_playing_items, null);
        EditText text = (EditText)v.findViewById(R.id.playlist_name_input);
        text.setText(activity.generateUniquePlaylistName());
        // The adapters inflate this same layout for list rows and show only its item text view;
        // here the name field is the part made visible.
        text.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(R.string.new_playlist);
        builder.setView(v);
        builder.setPositiveButton(R.string.ok, new NewPlaylistConfirmListener(this, text, this.context))
            .setNegativeButton(R.string.cancel, new NewPlaylistCancelListener(this));
        // The built dialog is kept on the activity before it is shown, so the activity holds the
        // handle to the open dialog.
        activity.dialog = builder.create();
        activity.dialog.show();
    }
}
