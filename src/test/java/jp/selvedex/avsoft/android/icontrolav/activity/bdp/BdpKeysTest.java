package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The BD player's keys, from the app's start against the player stand-in (bdp mode): the cursor
 * screen's menu keys and swipes, then the play keys.
 */
@RunWith(RobolectricTestRunner.class)
public class BdpKeysTest {
	private ReceiverStandIn player;

	@Before
	public void startPlayer() throws Exception {
		player = ScreenJobs.device(ReceiverStandIn.Mode.BDP);
	}

	@After
	public void stopPlayer() {
		player.stop();
	}

	private static void touch(View view, int action, float x, float y) {
		ScreenJobs.touch(view, action, x, y);
	}

	private boolean receives(String command) {
		return ScreenJobs.receives(player, command);
	}

	@Test
	public void cursorMenuAndPlayKeysReachThePlayer() {
		Activity screen = ScreenJobs.launch();
		assertTrue(String.valueOf(screen), screen instanceof BdpCursorKeyActivity);
		BdpCursorKeyActivity cursor = (BdpCursorKeyActivity) screen;

		// the menu keys: a press lights the key's image, the release sends its code
		View topMenu = AppHarness.view(cursor, "ButtonTopMenu");
		touch(topMenu, MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals(View.VISIBLE, AppHarness.view(cursor, "ImageViewTopMenu").getVisibility());
		touch(topMenu, MotionEvent.ACTION_UP, 1, 1);
		assertTrue(player.received().toString(), receives("/A181AFBE/RU"));
		View home = AppHarness.view(cursor, "ButtonHome");
		touch(home, MotionEvent.ACTION_DOWN, 1, 1);
		touch(home, MotionEvent.ACTION_UP, 1, 1);
		View back = AppHarness.view(cursor, "ButtonReturn");
		touch(back, MotionEvent.ACTION_DOWN, 1, 1);
		touch(back, MotionEvent.ACTION_UP, 1, 1);
		assertTrue(player.received().toString(), receives("/A181AF71/RU") && receives("/A186FFFF/RU"));

		// a swipe up on the pad shows the up effect and sends cursor up
		View pad = cursor.gestureButton;
		pad.layout(0, 0, 200, 200);
		touch(pad, MotionEvent.ACTION_DOWN, 100, 150);
		touch(pad, MotionEvent.ACTION_MOVE, 100, 60);
		assertEquals(View.VISIBLE, cursor.cursorEffectUp.getVisibility());
		touch(pad, MotionEvent.ACTION_UP, 100, 60);
		assertTrue(player.received().toString(), receives("/A181AF38/RU"));

		// a tap off the centre circle is no enter key; one on it is
		touch(pad, MotionEvent.ACTION_DOWN, 5, 5);
		touch(pad, MotionEvent.ACTION_UP, 5, 5);
		touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
		touch(pad, MotionEvent.ACTION_UP, 100, 100);
		assertTrue(player.received().toString(), receives("/A181AF3E/RU"));
		assertEquals(1, player.received().stream().filter("/A181AF3E/RU"::equals).count());

		// the other control mode opens the play keys, enabled while the player answers
		((RadioGroup) AppHarness.view(cursor, "RadioGroupBdpControl")).check(AppHarness.view(cursor, "RadioButtonBdpPlayKey").getId());
		screen = AppHarness.next();
		assertTrue(String.valueOf(screen), screen instanceof BdpPlayKeyActivity);
		View play = AppHarness.view(screen, "ButtonBdpPlay");
		assertTrue(play.isEnabled());
		ScreenJobs.tap(play);
		assertTrue(player.received().toString(), receives("/A181AFEA/RU"));
		ScreenJobs.tap(AppHarness.view(screen, "ButtonBdpTransport1"));
		assertTrue(player.received().toString(), receives("/A181AFB4/RU"));
	}
}
