package jp.selvedex.avsoft.android.icontrolav.activity.control;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * Control on the line-dialect receiver: the main zone's volume shows, a turn of the dial steps it
 * on the receiver and the receiver's report shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LineControlTest {
	private ReceiverStandIn receiver;

	@Before
	public void startReceiver() throws Exception {
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
	}

	@After
	public void stopReceiver() {
		receiver.stop();
	}

	@Test
	public void mainZoneVolumeStepsAndShows() {
		ScreenJobs.launch();
		ControlActivity control = AppHarness.start(ControlActivity.class, new Intent());
		TextView volume = (TextView) AppHarness.view(control, "TextNowVolume");
		assertTrue(AppHarness.waitFor(() -> volume.getVisibility() == View.VISIBLE, 5000));
		// a turn anticlockwise steps down: VOL081 (0 dB, the top of this class's range) becomes 079
		View dial = AppHarness.view(control, "LayoutVolume");
		float x = dial.getWidth() / 2f;
		float y = dial.getHeight() / 2f;
		ScreenJobs.touch(dial, MotionEvent.ACTION_DOWN, x + 100, y);
		for (int i = 1; i <= 6; i++) {
			ScreenJobs.touch(dial, MotionEvent.ACTION_MOVE, x + (float) (100 * Math.cos(-i * 0.2)), y + (float) (100 * Math.sin(-i * 0.2)));
		}
		AppHarness.waitFor(() -> false, 300);
		ScreenJobs.touch(dial, MotionEvent.ACTION_UP, x, y - 100);
		assertTrue(ScreenJobs.receives(receiver, "VD"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-2.0dB"), 5000));
	}
}
