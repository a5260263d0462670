/*
 * On a long press of a genre row, opens the genre screen's add-to-playlist dialog for that row's
 * genre id, passing the screen's playlists and the playlistIds map that GenresPlaylistAdapter
 * fills.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.view.View;
import android.widget.AdapterView;

final class GenreItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GenresActivity genresActivity;

    private GenreItemLongClickListener(GenresActivity genresActivity) {
        this.genresActivity = genresActivity;
    }

    GenreItemLongClickListener(GenresActivity genresActivity, byte unused) {
        this(genresActivity);
    }

    @Override
    @SuppressWarnings("deprecation")
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        genresActivity.showAddToPlaylistDialog(genresActivity.context, false, "Add to Playlist",
                        genresActivity.playlists, genresActivity.genreIds.get(position), genresActivity.playlistIds);
        // Returning true consumes the long press, so no regular item click follows it.
        return true;
    }
}
