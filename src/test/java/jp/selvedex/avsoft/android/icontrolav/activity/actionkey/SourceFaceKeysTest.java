package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The on-screen remote keys of the current source's face on the line-dialect receiver stand-in: the
 * user picks TUNER on the input screen, the key screen's source toggle then shows the tuner's face,
 * and its keys reach the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceFaceKeysTest {
	@Test
	public void theTunersFaceKeysReachTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			// the portal's input tile, and the TUNER row tapped there
			PortalActivity portal = (PortalActivity) ScreenJobs.launch();
			Activity input = open(portal, TransitionBarActivity.inputTop);
			ListView list = (ListView) AppHarness.view(input, "ListInputSelect");
			assertTrue(AppHarness.waitFor(() -> row(list, "TUNER") >= 0, 5000));
			list.performItemClick(null, row(list, "TUNER"), 0);
			assertTrue(ScreenJobs.receives(receiver, "02FN"));

			// the portal's key tile: the source toggle shows the tuner's face
			ActionKeyActivity screen = (ActionKeyActivity) open(portal, TransitionBarActivity.actionKeyBottom);
			ScreenJobs.tap(AppHarness.view(screen, "LayoutFunction"));
			assertNotSame(screen.getReceiverFace(), screen.onEnded());
			String texts = AppHarness.texts(screen.getWindow().getDecorView());
			assertTrue(texts, texts.contains("TUNER") && texts.contains("TUNE +") && texts.contains("PRESET -"));
			ScreenJobs.tap(AppHarness.view(screen, "LayoutEnter"));
			ScreenJobs.tap(AppHarness.view(screen, "LayoutReturn"));
			assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "03TN") && ScreenJobs.receives(receiver, "04TN"));

			// the receiver's own face comes back with its toggle
			ScreenJobs.tap(AppHarness.view(screen, "LayoutReceiver"));
			assertSame(screen.getReceiverFace(), screen.onEnded());
		} finally {
			receiver.stop();
		}
	}

	/** Opens a tile as a tap on the pager's centre page does (PortalTilesTest), and builds its screen. */
	private static Activity open(PortalActivity portal, GuideSlotGroup tile) {
		assertTrue(tile.getName(), portal.transitionBackTo(tile) && AppHarness.waitFor(AppHarness::started, 5000));
		return AppHarness.next();
	}

	private static int row(ListView list, String label) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View cell = list.getAdapter().getView(i, null, list);
			if (label.equals(((TextView) cell.findViewById(R.id.TextViewInputselParts)).getText().toString())) return i;
		}
		return -1;
	}
}
