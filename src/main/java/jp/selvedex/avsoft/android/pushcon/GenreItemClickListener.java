/*
 * Handles a tap on a genre row by reading that row's entries from the position-keyed maps that
 * GenresCursorAdapter fills (albumCounts, genreIds, genreNames), then opening a tab in the parent
 * TabActivityGenres. A genre with more than one album opens AlbumsListActivity. Otherwise
 * SongsListActivity opens, and if the media store finds exactly one album for the genre, that
 * album's id is passed along too. Each branch first commits a mode string under the
 * pushcon_killtasks preference.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

/** Opens the albums or the songs of the clicked genre */
final class GenreItemClickListener implements AdapterView.OnItemClickListener {
    final GenresActivity genresActivity;

    private GenreItemClickListener(GenresActivity genresActivity) {
        this.genresActivity = genresActivity;
    }

    /**
     * Package-visible constructor; the byte argument is ignored and only selects this overload.
     */
    GenreItemClickListener(GenresActivity genresActivity, byte unused) {
        this(genresActivity);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position >= 0) {

            // Genres with more than one album open the album list, others their songs
            int count = genresActivity.albumCounts.get(position);
            if (count > 1) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(genresActivity).edit();
                // commit() writes synchronously, so the value is stored before the next tab
                // starts.
                editor.putString("pushcon_killtasks", "artalbumonly");
                editor.commit();

                Intent intent = new Intent(genresActivity.getParent(), AlbumsListActivity.class);
                // The album list receives the genre id as a String, while the songs list below
                // receives it parsed to a long.
                intent.putExtra(MediaUtil.keyGenreId, genresActivity.genreIds.get(position));
                intent.putExtra(MediaUtil.keyGenreName, genresActivity.genreNames.get(position));
                TabActivityGenres parentActivity = (TabActivityGenres) genresActivity.getParent();
                parentActivity.startTab("AlbumbsListActivity", intent);
            } else {

                Intent intent = new Intent(genresActivity.getParent(), SongsListActivity.class);
                intent.putExtra(MediaUtil.keyGenreId, Long.parseLong(genresActivity.genreIds.get(position)));

                intent.putExtra(MediaUtil.keyGenreName, genresActivity.genreNames.get(position));
                intent.putExtra("Single_album",true);

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(genresActivity).edit();
				editor.putString("pushcon_killtasks", "single");

				editor.commit();

				Uri uri2 = MediaStore.Audio.Albums.getContentUri("external");
				String genreId = genresActivity.genreIds.get(position);
				String[] selectionArgs = {genreId};
                String[] projection = { MediaStore.Audio.Albums._ID};

                // Selects albums that contain at least one track mapped to this genre, using a
                // subquery on audio_meta and audio_genres_map with the genre id bound as the only
                // argument.
                Cursor albumcur =  genresActivity.context.getContentResolver().query(uri2, projection, "album_info._id IN (SELECT (audio_meta.album_id) album_id FROM audio_meta, audio_genres_map WHERE audio_genres_map.audio_id=audio_meta._id AND audio_genres_map.genre_id=?)", selectionArgs, null);
				 try {

					 // Any other count, including zero, leaves the album id extra unset.
					 if(albumcur.getCount() == 1)
					 {
						 albumcur.moveToPosition(0);
						 String songalbumid = albumcur.getString(albumcur.getColumnIndex(MediaStore.Audio.Albums._ID));
						 if(songalbumid != null)
							intent.putExtra(MediaUtil.keyAlbumId, Long.parseLong(songalbumid));
					 }

				 } finally {
					 albumcur.close();
				}

                TabActivityGenres parentActivity = (TabActivityGenres) genresActivity.getParent();
                parentActivity.startTab("SongsListActivity", intent);
            }
        }
    }
}
