package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import jp.selvedex.avsoft.android.R;

/**
 *
 * Confirm listener assigned to the confirm (OK) button, displays a toast.
 * If the playlist already exists it displays that instead.
 *
 */
final class GenresAddConfirmListener implements DialogInterface.OnClickListener {

    final GenresAddClickListener owner;
    private final EditText nameInput;
    private final Context context;

    GenresAddConfirmListener(GenresAddClickListener ownerActivity, EditText input, Context applicationContext) {
        owner = ownerActivity;
        nameInput = input;
        context = applicationContext;
    }

    @Override
    public final void onClick(DialogInterface diaint, int butno) {
        //Take the name from the dialog box and display in a toast
        Editable nameInput = this.nameInput.getText();
        // A true result means a playlist with this name exists, and nothing is created.
        if (owner.genresActivity.addPlaylistNoCreate(nameInput.toString())) { //Prevent adding an identical playlist
            Toast.makeText(owner.genresActivity, R.string.playlistExists, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.playlistCreated, Toast.LENGTH_SHORT).show();
            // The name is trimmed before creation.
            MediaUtil.createPlaylist(nameInput.toString().trim(), context);
        }
        
    }
}
