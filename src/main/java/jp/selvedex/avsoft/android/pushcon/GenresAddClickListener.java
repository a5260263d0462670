package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import jp.selvedex.avsoft.android.R;

/**
 * Add on click listener which shows a dialog box with confirm and cancel buttons
 * */
final class GenresAddClickListener implements View.OnClickListener {

    private final LayoutInflater inflater;
    final GenresActivity genresActivity;
    private final Context context;


    GenresAddClickListener(GenresActivity gAct, LayoutInflater lInfl, Context iContext) {
        genresActivity = gAct;
        inflater = lInfl;
        context = iContext;
    }

    @Override
    public final void onClick(View view) {
        // The row layout is reused with no parent, so its root layout params are not applied.
        View listlayout = inflater.inflate(R.layout.listRow, null); //Reuse existing layout

        //Add the layout specific to the list form
        final EditText input =
            (EditText)listlayout.findViewById(R.id.nameInput);
        input.setText(genresActivity.getDefaultPlaylistName());
        // Made visible explicitly because the layout is shared with list rows.
        input.setVisibility(View.VISIBLE);
        AlertDialog.Builder dialogbuilder  = new AlertDialog.Builder(context);

        dialogbuilder .setTitle(R.string.createPlaylist);
        dialogbuilder .setView(listlayout);
        dialogbuilder .setPositiveButton(R.string.confirm,
            new GenresAddConfirmListener(this, input, context)).setNegativeButton(R.string.cancel,
            new GenresAddCancelListener(this));

        //--- create and show the dialog ---
        genresActivity.playlistDialog = dialogbuilder .create();
        genresActivity.playlistDialog.show();
    }
}
