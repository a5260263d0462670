/*
 * OK-button handler of the new-playlist dialog. It reads the edited name and asks the activity of
 * the opening click whether a playlist with that name exists. It then shows an exists toast, or
 * shows a created toast and creates the playlist.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

final class NewPlaylistConfirmListener implements DialogInterface.OnClickListener
{
    final NewPlaylistClickListener parent;
    private final EditText text;
    private final Context context;
    
    /**
     * Constructor
     */
    NewPlaylistConfirmListener(final NewPlaylistClickListener parent, final EditText text, final Context context)
    {
        this.parent = parent;
        this.text = text;
        this.context = context;
    }
    
    @Override
	public final void onClick(final DialogInterface dialog, final int which)
    {
        Editable value = this.text.getText();
        if (parent.activity.playlistNameExists(value.toString()))
        {
            Toast.makeText(parent.activity, R.string.playlist_exists, Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(this.context, R.string.playlist_created, Toast.LENGTH_SHORT).show();
            // The name is trimmed only here, after the check was made on the untrimmed text.
            MediaUtil.createPlaylist(value.toString().trim(), this.context);
        }
    }
}
