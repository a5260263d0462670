package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * Source control on the line-dialect receiver stand-in: the input that the receiver reports (FN)
 * decides whether the screen shows its source's control, whose keys reach the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class LineSourceControlTest {
	@Test
	public void theReportedInputsControlOpensAndItsKeyReachesTheReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			ScreenJobs.launch();
			// the receiver reports its input, iPod/USB (17), which the user then picks in the input select
			receiver.set("FN", "17");
			receiver.send("FN17");
			InputSelectActivity.lastSelectedInput = 17;
			AppHarness.waitFor(() -> false, 1000); // the report arrives
			InputControlActivity screen = AppHarness.start(InputControlActivity.class, new Intent());
			assertFalse(AppHarness.started());
			String texts = AppHarness.texts(screen.getWindow().getDecorView());
			assertTrue(texts, texts.contains("iPod/USB"));
			// the iPod's return key (18IP)
			AppHarness.view(screen, "LayoutGotoPlay").performClick();
			assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "18IP"));

			// the receiver switches to BD, which has no control here: the screen goes back to the input select
			receiver.send("FN25");
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			assertTrue(AppHarness.next() instanceof InputSelectActivity);
		} finally {
			receiver.stop();
		}
	}
}
