/*
 * Handles a tap on a row by querying the members of one genre from external media storage and
 * starting a GenresMembersLoader thread that adds them to the playlist mapped to the tapped
 * position. The cursor, resolver and position are stored on GenresActivity before the loader is
 * built, because its constructor copies them from there.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

final class GenresItemClickListener implements AdapterView.OnItemClickListener
{
    private final Context context;
    private final String genreId;
    final GenresActivity genresActivity;
    private final HashMap positions;

    GenresItemClickListener(GenresActivity genresActivity, Context context, String genreId, HashMap positions)
    {
        this.genresActivity = genresActivity;
        this.context = context;
        this.genreId = genreId;
        this.positions = positions;
    }

    @Override
    public final void onItemClick(AdapterView avInfo, View view, int position, long id)
    {
        genresActivity.selectedPosition = position;

        genresActivity.contentResolver = context.getContentResolver();
        //Query the members of the genre
        long lGenresId = Long.parseLong(genreId);
        genresActivity.membersCursor = genresActivity.contentResolver.query(MediaStore.Audio.Genres.Members.getContentUri("external", lGenresId), new String[]
            {
                "artist", "artist_id", "_id"
            }, null, null, "title");

        // A position missing from the map throws NullPointerException here, before the loader
        // thread starts.
        int iPlayPos = ((Integer) positions.get(position)).intValue();

        int iRes = PushConService.playState;
        (new Thread(new GenresMembersLoader(this, positions))).start();

        // Any open options dialog is dismissed and the activity told.
        if (genresActivity.optionsDialog != null)
        {
            genresActivity.optionsDialog.dismiss();
            genresActivity.onOptionsDialogDismissed();
        }
        Toast.makeText(context, R.string.addedToPlaylist, Toast.LENGTH_SHORT).show();
    }
}
