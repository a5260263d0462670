package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Class is responsible for handling the on click event to view songs for an album.
 */
final class AlbumsClickListener implements View.OnClickListener {
	
	/**
	 * Opens the songs of an album inside the current tab group.
	 */
	final AlbumsListActivity albumsActivity;
	
	AlbumsClickListener(AlbumsListActivity aActivity) {
		albumsActivity = aActivity;
	}

	@Override
	public final void onClick(View v) {
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(albumsActivity);
    	SharedPreferences.Editor ed = prefs.edit();
    	// Written before any branch runs, so it is stored even when neither flag is set and
    	// nothing is launched.
    	ed.putString("pushcon_killtasks", "multiple"); //Indicate additional tasks should be killed
    	ed.commit();
		
		Intent intent = new Intent(albumsActivity.getParent(), SongsListActivity.class);							 
		
		 
		 
		// byArtist wins over byGenre. The parent must be the matching tab activity, or the cast
		// throws.
		if(albumsActivity.byArtist) { //By artist
			intent.putExtra(MediaUtil.keyArtistId, albumsActivity.artistId);
			
			//Get the parent object's TabGroupActivity
			 ((TabActivityArtist) albumsActivity.getParent()).startTab("SongsListActivity", intent);
			 
		} else if (albumsActivity.byGenre) { //By genre
			intent.putExtra(MediaUtil.keyGenreId, albumsActivity.genreId);
			
			//Get the parent object's TabGroupActivity
			 ((TabActivityGenres) albumsActivity.getParent()).startTab("SongsListActivity", intent);
			 
		}

		 
	}
}
