/*
 * Checks the rules PushConService follows when renderer events end a track, and the app's playlist
 * dialogs, storage handling and genre adding, against the songs the base class seeds. Playback
 * tests feed PushApp.handleResponse with events built by event(). Because the service's flags
 * change on another thread, awaitTrue polls for them. Dialog tests take the latest AlertDialog
 * from Robolectric and read the database afterwards.
 */
package jp.selvedex.avsoft.android.pushcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import jp.selvedex.avsoft.android.R;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

/** The rules that playback on the receiver and the playlist dialogs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends PushConTestBase {

	/**
	 * A response with only an event number and its information text, as PushApp.handleResponse
	 * takes it.
	 */
	static AppResponse event(int num, String information) {
		AppResponse response = new AppResponse();
		response.eventNum = num;
		response.information = information;
		return response;
	}

	/**
	 * Clearing isWrapperPlaying first makes awaitTrue wait for this play, not a flag left from an
	 * earlier one.
	 */
	void playOnReceiver(long song, int index) throws Exception {
		service.isWrapperPlaying = false;
		service.playSong(song, index);
		awaitTrue(() -> service.isWrapperPlaying);
	}

	@Test
	public void theEndOfATrackPlaysTheNextOneUntilTheQueueEndsUnlessRepeating() throws Exception {
		// ids maps queue index to song: 0 is tomorrow, 1 is yesterday.
		service.setSongIds(ids(tomorrow, yesterday));
		playOnReceiver(tomorrow, 0);

		// The STOPPED event ends index 0, so the service moves on to index 1, yesterday.
		PushApp.handleResponse(event(2, "STOPPED"));
		assertEquals(yesterday, service.getLastSongId());
		awaitTrue(() -> service.isWrapperPlaying);
		assertEquals(1, PushConService.playState);

		// the last track ends with repeat off: playback stops, ready to start from the first
		PushApp.handleResponse(event(2, "STOPPED"));
		assertEquals(0, PushConService.playState);
		assertFalse(service.isRunning);
		// When the queue ends, the last song id goes back to index 0, tomorrow.
		assertEquals(tomorrow, service.getLastSongId());

		// with the whole queue repeated, the first track follows the last
		service.setRepeatMode(2);
		playOnReceiver(yesterday, 1);
		PushApp.handleResponse(event(2, "STOPPED"));
		// With repeat set, the end of index 1 wraps to index 0.
		assertEquals(tomorrow, service.getLastSongId());
	}

	@Test
	public void aTrackTheReceiverCannotPlayStopsPlaybackUnlessRepeating() throws Exception {
		// Without its file, tomorrow cannot be fetched by the renderer.
		new File(folder.getRoot(), "Tomorrow.mp3").delete();
		service.setSongIds(ids(tomorrow, yesterday));

		service.playSong(tomorrow, 0);
		awaitTrue(() -> service.isFormatError);
		assertTrue(service.isFormatError);
		Intent unsupported = null;
		// The loop keeps the last MEDIA_UNSUPPORTED broadcast; if none was sent, unsupported stays
		// null and the next line throws.
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if ("jp.selvedex.avsoft.android.pushcon.MEDIA_UNSUPPORTED".equals(intent.getAction())) {
				unsupported = intent;
			}
		}
		assertTrue(unsupported.getBooleanExtra("mediaFormat", false));

		// With repeat set, the unplayable index 0 is passed over to index 1, yesterday, and
		// isFormatError ends up clear.
		service.setRepeatMode(2);
		service.playSong(tomorrow, 0);
		awaitTrue(() -> service.getLastSongId() == yesterday);
		assertFalse(service.isFormatError);
		assertEquals(yesterday, service.getLastSongId());
	}

	@Test
	public void aNewPlaylistNeedsAFreeNameAndSongsAreAddedLast() {
		// "New playlist 01" is taken, so the proposed name must be 02.
		long mix = store.addPlaylist("Mix", yesterday);
		store.addPlaylist("New playlist 01");
		showTab(0);
		ListView songs = ((SongsListActivity) SongsListActivity.instance).getListView();
		// Row 0 of the songs tab is Sunrise, as the last assertion shows; its long press opens the
		// chooser, whose cancel view leads to naming a new playlist.
		songs.getOnItemLongClickListener().onItemLongClick(songs, null, 0, songs.getItemIdAtPosition(0));
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();

		ScreenJobs.tap(chooser.findViewById(R.id.cancel));
		AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) naming.findViewById(R.id.playlist_name_edit);
		assertEquals("New playlist 02", name.getText().toString());
		// " mix " differs from "Mix" only by case and spaces, yet it is refused with the
		// playlist_exists toast and the table stays as it was.
		name.setText(" mix ");
		ScreenJobs.tap(naming.getButton(DialogInterface.BUTTON_POSITIVE));
		idle();
		assertEquals(app.getString(R.string.playlist_exists), ShadowToast.getTextOfLatestToast());
		assertEquals("Mix,New playlist 01", store.column("SELECT name FROM playlists ORDER BY name"));

		ListView playlists = (ListView) chooser.findViewById(R.id.list);
		// Picking row 0 of the chooser, Mix, appends Sunrise after yesterday.
		playlists.performItemClick(null, 0, playlists.getItemIdAtPosition(0));
		assertEquals(yesterday + "," + sunrise,
				store.column("SELECT audio_id FROM audio_playlists_map WHERE playlist_id=? ORDER BY play_order", Long.toString(mix)));
	}

	@Test
	public void storageLostWithNoEjectIsAnnouncedAgainWhenItIsMountedOnceMore() {
		// The storage goes away with only a media-store change notification and comes back with a
		// MEDIA_MOUNTED broadcast, with no eject broadcast between them.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		app.getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
		idle();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
		idle();
		// USB_MODE_UPDATE broadcasts are counted over the whole test.
		int updates = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if ("jp.selvedex.avsoft.android.pushcon.USB_MODE_UPDATE".equals(intent.getAction())) {
				updates++;
			}
		}
		assertEquals(2, updates); // the removal, then the recovery
		assertFalse(service.isWrapperError);
	}

	@Test
	public void aGenreAddedToOnePlaylistThenAnotherFillsEachWithItsSongs() throws Exception {
		store.addGenre("Rock", yesterday, tomorrow);
		long mix = store.addPlaylist("Mix");
		long road = store.addPlaylist("Road");
		ListView genres = (ListView) find(showTab(3), android.R.id.list);
		// the media store is busy until both taps are made: the first add still runs at the second tap
		store.db.beginTransaction();
		// Each pass long-presses genre row 0, Rock, and picks playlist row 0 (Mix), then row 1
		// (Road).
		for (int playlist = 0; playlist < 2; playlist++) {
			genres.getOnItemLongClickListener().onItemLongClick(genres, null, 0, genres.getItemIdAtPosition(0));
			idle();
			ListView playlists = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.playlist_list);
			playlists.performItemClick(null, playlist, playlists.getItemIdAtPosition(playlist));
		}
		store.db.setTransactionSuccessful();
		// Ending the transaction frees the database so that both pending adds can finish;
		// awaitTrue then waits for them.
		store.db.endTransaction();
		String members = "SELECT audio_id FROM audio_playlists_map WHERE playlist_id=? ORDER BY play_order";
		// Both playlists must hold Rock's two songs in this order.
		String rock = tomorrow + "," + yesterday;
		awaitTrue(() -> rock.equals(store.column(members, Long.toString(mix))) && rock.equals(store.column(members, Long.toString(road))));
		assertEquals(rock, store.column(members, Long.toString(mix)));
		assertEquals(rock, store.column(members, Long.toString(road)));
	}
}
