/*
 * Drives the playlists tab through one playlist's whole life and checks each step both in the list
 * and in the TestMediaStore tables the app writes. It creates a playlist from the header's naming
 * dialog and renames it from the long-press menu. It then reorders the songs of a seeded playlist
 * in PlaylistSongsActivity and deletes the created playlist. Each dialog tap is followed by
 * idle(), so the queued main-looper work has run before the asserts.
 */
package jp.selvedex.avsoft.android.pushcon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.selvedex.avsoft.android.R;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

/** The playlists tab: create, rename, reorder and delete a playlist. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest extends PushConTestBase {

	@Test
	public void createsRenamesReordersAndDeletesAPlaylist() {
		// Mix holds yesterday, tomorrow and sunrise at play_order 1, 2 and 3; the reorder assert
		// below relies on this order.
		long mix = store.addPlaylist("Mix", yesterday, tomorrow, sunrise);
		ListView list = (ListView) find(showTab(4), R.id.playlist_list);
		assertEquals(2, list.getCount()); // the "new playlist" header and Mix

		// create
		ScreenJobs.tap(list.findViewById(R.id.header_text));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) dialog.findViewById(R.id.playlist_name_edit);
		// The name the app proposes is checked before it is replaced.
		assertEquals("Untitled playlist 01", name.getText().toString());
		name.setText("Road");
		ScreenJobs.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		idle();
		// Names are read in order, so "Mix,Road" means exactly the seeded and the created playlist
		// exist.
		assertEquals("Mix,Road", store.column("SELECT name FROM playlists ORDER BY name"));
		assertEquals(3, list.getCount());

		// rename
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, list.getItemIdAtPosition(2));
		// Position 2 is Road, after the header and Mix; item 0 of the long-press menu opens the
		// naming dialog again, while item 1 deletes, as the last step shows.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.playlist_name_edit)).setText("Road trip");
		ScreenJobs.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		idle();
		assertEquals("Mix,Road trip", store.column("SELECT name FROM playlists ORDER BY name"));

		// reorder: open Mix, start reordering, drop its first song last, done, back
		list.performItemClick(null, 1, list.getItemIdAtPosition(1));
		// idle lets the started PlaylistSongsActivity come up; it is then read from its static
		// activeInstance.
		idle();
		PlaylistSongsActivity songs = (PlaylistSongsActivity) PlaylistSongsActivity.activeInstance;
		assertEquals(4, songs.songListView.getCount()); // header and three songs
		ScreenJobs.tap(songs.reorderButton);
		// Position 0 is the header, so moving 1 to 3 takes the first song to the end: yesterday,
		// tomorrow, sunrise becomes tomorrow, sunrise, yesterday.
		songs.listener.onItemMoved(1, 3);
		ScreenJobs.tap(songs.reorderButton);
		songs.finish();
		idle();
		// Mix's songs are read by play_order, so this shows the stored order.
		assertEquals(tomorrow + "," + sunrise + "," + yesterday,
				store.column("SELECT audio_id FROM audio_playlists_map WHERE playlist_id=? ORDER BY play_order", Long.toString(mix)));

		// delete, on the playlists screen shown again
		list = (ListView) find(showTab(4), R.id.playlist_list);
		// On the list shown again, position 2 is still the renamed playlist.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, list.getItemIdAtPosition(2));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		assertEquals("Mix", store.column("SELECT name FROM playlists ORDER BY name"));
		// Only the header and Mix are left.
		assertEquals(2, list.getCount());
	}
}
