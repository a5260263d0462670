package jp.selvedex.avsoft.android.pushcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.selvedex.avsoft.android.R;

/** Playing a track on the receiver: now playing follows play, pause and next. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends PushConTestBase {

	static int icon(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void playsPausesAndSkipsOnTheReceiver() throws Exception {
		store.db.execSQL("UPDATE audio_meta SET duration = 240000 WHERE _id = ?", new Object[] { yesterday });
		chooseReceiver();
		assertEquals("Living Room", PushApp.lastInfo);

		showTab(0);
		ListView songs = ((SongsListActivity) SongsListActivity.instance).getListView();
		songs.performItemClick(null, 1, songs.getItemIdAtPosition(1));
		NowPlaying now = startNext(NowPlaying.class);
		assertEquals("Tomorrow", ((TextView) now.findViewById(R.id.title_text)).getText().toString());
		awaitTrue(() -> PushApp.durationSeconds == 180);
		assertTrue(service.isWrapperPlaying);
		assertEquals(180, PushApp.durationSeconds);
		assertEquals(R.drawable.pause, icon(now.playPauseButton));

		now.playPauseButton.performClick();
		assertEquals(R.drawable.play, icon(now.playPauseButton));
		assertFalse(service.isRunning);

		now.findViewById(R.id.next_button).performClick();
		assertEquals("Yesterday", ((TextView) now.findViewById(R.id.title_text)).getText().toString());
		assertEquals(R.drawable.pause, icon(now.playPauseButton));
		assertTrue(service.isRunning);
		awaitTrue(() -> PushApp.durationSeconds == 240);
		assertEquals(240, PushApp.durationSeconds);
		assertEquals(yesterday, service.getLastSongId());
	}
}
