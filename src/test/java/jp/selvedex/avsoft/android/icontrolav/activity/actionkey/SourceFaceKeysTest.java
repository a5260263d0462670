package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The on-screen remote keys of the current source's face on the line-dialect receiver stand-in: the
 * receiver is on TUNER, the key screen opened first asks it and its source toggle shows the tuner's
 * face, whose keys reach the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceFaceKeysTest {
	@Test
	public void theTunersFaceKeysReachTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			// the receiver is on TUNER (FN02); the portal's key tile, opened first, asks the input (?F)
			receiver.set("FN", "02");
			PortalActivity portal = (PortalActivity) ScreenJobs.launch();
			ActionKeyActivity screen = (ActionKeyActivity) open(portal, TransitionBarActivity.actionKeyBottom);
			assertTrue(ScreenJobs.receives(receiver, "?F"));
			AppHarness.waitFor(() -> false, 500);
			// the source toggle shows the tuner's face
			ScreenJobs.tap(AppHarness.view(screen, "LayoutFunction"));
			assertNotSame(screen.getReceiverFace(), screen.getSelectedFace());
			String texts = AppHarness.texts(screen.getWindow().getDecorView());
			assertTrue(texts, texts.contains("TUNER") && texts.contains("TUNE +") && texts.contains("PRESET -"));
			ScreenJobs.tap(AppHarness.view(screen, "LayoutEnter"));
			ScreenJobs.tap(AppHarness.view(screen, "LayoutReturn"));
			assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "03TN") && ScreenJobs.receives(receiver, "04TN"));

			// the receiver's own face comes back with its toggle
			ScreenJobs.tap(AppHarness.view(screen, "LayoutReceiver"));
			assertSame(screen.getReceiverFace(), screen.getSelectedFace());
		} finally {
			receiver.stop();
		}
	}

	/** Opens a tile as a tap on the pager's centre page does (PortalTilesTest), and builds its screen. */
	private static Activity open(PortalActivity portal, GuideSlotGroup tile) {
		assertTrue(tile.getName(), portal.transitionBackTo(tile) && AppHarness.waitFor(AppHarness::started, 5000));
		return AppHarness.next();
	}
}
