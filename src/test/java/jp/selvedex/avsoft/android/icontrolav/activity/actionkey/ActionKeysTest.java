package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSetProvider;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The on-screen remote keys against the ISCP receiver stand-in: the receiver face's keys reach the
 * receiver as OSD commands.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionKeysTest {
	private ReceiverStandIn receiver;

	@Before
	public void startReceiver() throws Exception {
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
	}

	@After
	public void stopReceiver() {
		receiver.stop();
	}

	@Test
	public void receiverFaceKeysReachTheReceiver() {
		PortalActivity portal = (PortalActivity) ScreenJobs.launch();
		// the keys show what the receiver's control set allows, once its start-up queries are done
		assertTrue(AppHarness.waitFor(() -> CommandManager.getInstance().getCommand(ControlSetProvider.class) != null, 10000));
		ActionKeyActivity screen = (ActionKeyActivity) ScreenJobs.tile(portal, "CURSOR");
		String texts = AppHarness.texts(screen.getWindow().getDecorView());
		assertTrue(texts, texts.contains("RECEIVER") && texts.contains("HOME MENU") && texts.contains("ENTER"));
		// the cursor keys make a cross round ENTER: UP above it, DOWN below it
		int[] enter = new int[2], up = new int[2], down = new int[2];
		AppHarness.view(screen, "LayoutEnter").getLocationInWindow(enter);
		AppHarness.view(screen, "ButtonUp").getLocationInWindow(up);
		AppHarness.view(screen, "ButtonDown").getLocationInWindow(down);
		assertEquals(enter[0], up[0]);
		assertEquals(enter[0], down[0]);
		ScreenJobs.tap(AppHarness.view(screen, "LayoutHomeMenu"));
		ScreenJobs.tap(AppHarness.view(screen, "LayoutEnter"));
		ScreenJobs.tap(AppHarness.view(screen, "LayoutReturn"));
		assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "OSDHOME")
				&& ScreenJobs.receives(receiver, "OSDENTER") && ScreenJobs.receives(receiver, "OSDEXIT"));
		// after the menu keys, each held cursor key reaches the receiver on the same connection
		for (String key : new String[] { "Up", "Down", "Left", "Right" }) {
			View button = AppHarness.view(screen, "Button" + key);
			assertTrue(key, button.isShown());
			ScreenJobs.touch(button, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, button.getHeight() / 2f);
			AppHarness.waitFor(() -> false, 300);
			ScreenJobs.touch(button, MotionEvent.ACTION_UP, button.getWidth() / 2f, button.getHeight() / 2f);
			assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "OSD" + key.toUpperCase()));
		}

		// the NET source has no key face of its own: choosing it keeps the receiver face
		screen.selectSourceFace();
		assertSame(screen.getReceiverFace(), screen.getSelectedFace());
	}
}
