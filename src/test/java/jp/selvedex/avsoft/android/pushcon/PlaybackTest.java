package jp.selvedex.avsoft.android.pushcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.selvedex.avsoft.android.R;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

/**
 * Playing a track on the receiver that the app connected to, from the start: the app on the ISCP
 * stand-in hands the receiver's description to pushcon, opened by portal, Input Select and
 * PUSH-CON; now playing follows play, pause, the media button, next and previous.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends PushConTestBase {

	static int icon(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	/**
	 * A press of the headset's play/pause button (down and up), as the system hands it to the
	 * receiver that the service registered for the media buttons.
	 */
	void pressPlayPause() throws Exception {
		assertEquals(MediaButtonIntentReceiver.class.getName(), service.mediaButtonReceiver.getClassName());
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			Intent press = new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(service.mediaButtonReceiver)
					.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now, now, action, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0));
			new MediaButtonIntentReceiver().onReceive(app, press);
			idle();
		}
	}

	/** The renderer's position after a second and a half of waiting. */
	static long positionLater() throws Exception {
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(20);
			idle();
		}
		return PushApp.positionSeconds;
	}

	static String title(NowPlaying now) {
		return ((TextView) now.findViewById(R.id.title_text)).getText().toString();
	}

	@Test
	public void playsPausesAndSkipsOnTheReceiverThatTheAppConnectedTo() throws Exception {
		store.db.execSQL("UPDATE audio_meta SET duration = 240000 WHERE _id = ?", new Object[] { yesterday });
		assertEquals("Stand-in TX-STANDIN", PushApp.lastInfo);

		showTab(0);
		ListView songs = ((SongsListActivity) SongsListActivity.instance).getListView();
		songs.performItemClick(null, 1, songs.getItemIdAtPosition(1));
		NowPlaying now = startNext(NowPlaying.class);
		assertEquals("Tomorrow", title(now));
		awaitTrue(() -> PushApp.durationSeconds == 180);
		assertTrue(service.isWrapperPlaying);
		assertEquals(180, PushApp.durationSeconds);
		assertEquals(R.drawable.pause, icon(now.playPauseButton));
		// the position advances
		awaitTrue(() -> PushApp.positionSeconds >= 1);
		assertTrue(PushApp.positionSeconds >= 1);

		// the media button pauses: the position stands still
		pressPlayPause();
		assertFalse(service.isRunning);
		long paused = positionLater();
		assertEquals(paused, positionLater());
		// and a second press plays on from there, the same track
		pressPlayPause();
		assertTrue(service.isRunning);
		awaitTrue(() -> PushApp.positionSeconds > paused);
		assertTrue(PushApp.positionSeconds > paused);
		assertEquals(tomorrow, service.getLastSongId());

		ScreenJobs.tap(now.playPauseButton);
		assertEquals(R.drawable.play, icon(now.playPauseButton));
		assertFalse(service.isRunning);

		ScreenJobs.tap(now.findViewById(R.id.next_button));
		assertEquals("Yesterday", title(now));
		assertEquals(R.drawable.pause, icon(now.playPauseButton));
		assertTrue(service.isRunning);
		awaitTrue(() -> PushApp.durationSeconds == 240);
		assertEquals(240, PushApp.durationSeconds);
		assertEquals(yesterday, service.getLastSongId());

		ScreenJobs.tap(now.findViewById(R.id.previous_button));
		assertEquals("Tomorrow", title(now));
		awaitTrue(() -> PushApp.durationSeconds == 180);
		assertEquals(180, PushApp.durationSeconds);
		assertEquals(tomorrow, service.getLastSongId());
	}

	@Test
	public void nowPlayingShowsATrackWithNoAlbumAsUnknown() throws Exception {
		store.db.execSQL("UPDATE audio_meta SET album = NULL WHERE _id = ?", new Object[] { sunrise });
		showTab(0);
		ListView songs = ((SongsListActivity) SongsListActivity.instance).getListView();
		songs.performItemClick(null, 0, songs.getItemIdAtPosition(0));
		NowPlaying now = startNext(NowPlaying.class);
		assertEquals("Sunrise", title(now));
		assertEquals(app.getString(R.string.unknown), ((TextView) now.findViewById(R.id.album_text)).getText().toString());
	}
}
