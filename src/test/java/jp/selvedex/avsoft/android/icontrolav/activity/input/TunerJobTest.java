package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The tuner on the ISCP receiver: tuning up and the next preset reach the receiver, and the
 * preset it reports shows on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TunerJobTest {
	@Test
	public void tuneUpAndNextPreset() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			assertTrue(ScreenJobs.launch() instanceof PortalActivity);
			OnkTunerSelectActivity tuner = AppHarness.start(OnkTunerSelectActivity.class, new Intent());
			assertTrue(AppHarness.texts(tuner.getWindow().getDecorView()).contains("No preset"));
			AppHarness.view(tuner, "tuning_up_button").performClick();
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("TUNUP"), 5000));
			AppHarness.view(tuner, "preset_up_button").performClick();
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("PRSUP"), 5000));
			// the receiver answers PRS02
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains(" 2\n"), 5000));
		} finally {
			receiver.stop();
		}
	}
}
