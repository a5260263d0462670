/*
 * Checks the pushcon browse tabs against the music data the test base provides: three songs, two
 * albums, and an album click. The click replaces the songs list with that album's two songs and
 * shows the album's title.
 */
package jp.selvedex.avsoft.android.pushcon;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing the phone's music: the songs tab, then an album from the albums tab. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends PushConTestBase {

	@Test
	public void listsSongsAndOpensAnAlbum() {
		showTab(0);
		ListView songs = ((SongsListActivity) SongsListActivity.instance).getListView();
		assertEquals(3, songs.getCount());
		assertEquals("Sunrise", title(songs, 0));

		showTab(1);
		ListView albums = ((AlbumsListActivity) AlbumsListActivity.instance).getListView();
		assertEquals(2, albums.getCount());
		// The click needs no row view, only the position and id; idle runs the pending work so the
		// album's songs screen is up.
		albums.performItemClick(null, 0, albums.getItemIdAtPosition(0));
		idle();

		ListView albumSongs = ((SongsListActivity) SongsListActivity.instance).getListView();
		assertEquals(2, albumSongs.getCount());
		assertEquals("Tomorrow", title(albumSongs, 0));
		assertEquals("First Album", PushConActivity.titleView.getText().toString());
	}

	static String title(ListView list, int position) {
		// Rows are cursor positions; getColumnIndexOrThrow fails on a missing title column instead
		// of reading a wrong one.
		Cursor c = (Cursor) list.getItemAtPosition(position);
		return c.getString(c.getColumnIndexOrThrow("title"));
	}
}
