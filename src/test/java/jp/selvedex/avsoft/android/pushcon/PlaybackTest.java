package jp.selvedex.avsoft.android.pushcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.selvedex.avsoft.android.R;
import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import standin.ReceiverStandIn;

/**
 * Playing a track on the receiver that the app connected to, from the start: the app on the ISCP
 * stand-in hands the receiver's description to pushcon, opened by portal, Input Select and
 * PUSH-CON; now playing follows play, pause, the media button, next and previous.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends PushConTestBase {

	ReceiverStandIn receiver;

	static int icon(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	/**
	 * The app started on the stand-in: the service gets what the app started it with on
	 * connecting (PushConServiceController's intents, in order, as Android delivers them), and
	 * the player is opened from the portal's Input Select, by PUSH-CON.
	 */
	@Override
	Intent playerIntent() throws Exception {
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		PortalActivity portal = (PortalActivity) ScreenJobs.launch();
		boolean[] described = { false };
		awaitTrue(() -> {
			for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
				if (PushConService.class.getName().equals(started.getComponent().getClassName())) {
					assertEquals("jp.selvedex.avsoft.android.pushcon.CHANGE_TERGET_DEVICE", started.getAction());
					service.onStartCommand(started, 0, 1);
					described[0] |= started.getStringExtra("EXTRA_DESCRIPTION") != null;
				}
			}
			return described[0] && "Stand-in TX-STANDIN".equals(PushApp.lastInfo);
		});
		assertTrue(described[0]);

		GuideSlotGroup input = null;
		for (Object tile : TransitionBarActivity.getTopItems()) {
			if ("INPUT SELECT".equals(((GuideSlotGroup) tile).getName())) input = (GuideSlotGroup) tile;
		}
		assertTrue(portal.transitionBackTo(input) && AppHarness.waitFor(AppHarness::started, 5000));
		Activity inputSelect = AppHarness.next();
		ScreenJobs.tap(AppHarness.view(inputSelect, "ButtonPushCon"));
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(PushConActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@After
	public void stopReceiver() {
		if (receiver != null) receiver.stop();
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
}
