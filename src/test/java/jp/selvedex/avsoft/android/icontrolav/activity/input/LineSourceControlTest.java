package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * Source control on the line-dialect receiver stand-in: the input that the receiver reports (FN)
 * decides whether the screen shows its source's control, whose keys reach the receiver, and its
 * title follows the input's reported name (RGB); iPod/USB builds its play panel from the
 * receiver's display page (?GAI).
 */
@RunWith(RobolectricTestRunner.class)
public class LineSourceControlTest {
	@Test
	public void theReportedInputsControlOpensAndItsKeyReachesTheReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			// the user picks iPod/USB (17) on the input select, and taps it again for its screen
			InputSelectActivity input = (InputSelectActivity) ScreenJobs.openInputTile(ScreenJobs.launch());
			ListView list = (ListView) AppHarness.view(input, "ListInputSelect");
			list.performItemClick(null, ScreenJobs.inputRow(list, "iPod/USB"), 0);
			assertTrue(ScreenJobs.receives(receiver, "17FN"));
			AppHarness.waitFor(() -> false, 1000); // the report arrives
			list.performItemClick(null, ScreenJobs.inputRow(list, "iPod/USB"), 0);
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			InputControlActivity screen = (InputControlActivity) AppHarness.next();
			String texts = AppHarness.texts(screen.getWindow().getDecorView());
			assertTrue(texts, texts.contains("iPod/USB"));
			// the receiver reports the input renamed (RGB17, KITCHEN): the open screen's title follows
			receiver.set("RGB17", "1KITCHEN");
			receiver.send("RGB171KITCHEN");
			TextView title = (TextView) AppHarness.view(screen, "TextInputName");
			assertTrue(title.getText().toString(), AppHarness.waitFor(() -> "KITCHEN".equals(title.getText().toString()), 5000));
			// the receiver's display page (?GAI, playing) is its play panel, whose pause key reaches it (01IP)
			assertTrue(ScreenJobs.receives(receiver, "?GAI"));
			assertTrue(AppHarness.waitFor(() -> AppHarness.view(screen, "ViewPause") != null && AppHarness.view(screen, "ViewPause").isShown(), 5000));
			View pause = AppHarness.view(screen, "ViewPause");
			ScreenJobs.touch(pause, MotionEvent.ACTION_DOWN, 1, 1);
			ScreenJobs.touch(pause, MotionEvent.ACTION_UP, 1, 1);
			assertTrue(ScreenJobs.receives(receiver, "01IP"));
			// the iPod's return key (18IP): the Return button's tap area, once the play panel's opening
			// fade (200 ms) is over (Robolectric steps an animation on after the panel's release
			// detaches it, and its end then finds no root)
			AppHarness.waitFor(() -> false, 1000);
			ScreenJobs.tap(AppHarness.view(screen, "ImageViewReturn"));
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
