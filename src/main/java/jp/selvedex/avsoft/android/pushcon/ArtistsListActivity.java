package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

/**
 * The artists; a tap opens the artist's albums in the same tab.
 */
public class ArtistsListActivity extends ListActivity {

	/** The last created instance. */
	static Activity instance;

	/** Artist id by list position, filled by ArtistsListAdapter as rows are drawn. */
	HashMap artistIds = new HashMap();

	/** Forgets the last instance. */
	static void reset() {
		instance = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songs_list);
		instance = this;
		// The adapter reads the artist under the column name "name".
		Cursor cursor = managedQuery(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST + " AS name" }, null, null,
				MediaStore.Audio.Artists.ARTIST + " COLLATE NOCASE ASC");
		setListAdapter(new ArtistsListAdapter(this, this, cursor, MediaUtils.nameOnlyProjection, MediaUtils.nameViewIds));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Cursor row = (Cursor) l.getItemAtPosition(position);
		Intent intent = new Intent(getParent(), AlbumsListActivity.class);
		intent.putExtra(MediaUtil.keyArtistId, (long) (Integer) artistIds.get(position));
		intent.putExtra(MediaUtil.keyArtistName, row.getString(row.getColumnIndexOrThrow("name")));
		((TabGroupMainActivity) getParent()).startTab("AlbumsListActivity", intent);
	}
}
