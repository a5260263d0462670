package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The finger EQ on the ISCP receiver stand-in: the receiver's ACE levels (half dB) show as the
 * bands, reset sends the flat curve, and an N/A report leaves the levels; the memory keeps the
 * curve across the reset and load sends it again.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerEqTest {
	@Test
	public void receiverLevelsShowAndResetSendsFlat() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			FingerEqActivity eq = (FingerEqActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "FINGER EQ");
			int[] bands = new int[9];
			// ACE +04+02+00-02-04...: +2 dB is 4 steps above the middle row 12
			assertTrue(AppHarness.waitFor(() -> {
				eq.fingerEqView.getBandValues(bands);
				return bands[0] == 8;
			}, 5000));
			assertArrayEquals(new int[] {8, 10, 12, 14, 16, 12, 12, 12, 12}, bands);
			receiver.send("ACEN/A");
			AppHarness.waitFor(() -> false, 300);
			assertEquals(2f, CommandManager.getInstance().getAvrState().status.fingerEqStatus.level_63Hz, 0f);

			ScreenJobs.tap(AppHarness.view(eq, "ButtonSave"));
			ScreenJobs.tap(AppHarness.view(eq, "ImageButtonEmphasisReset"));
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("ACE000000000000000000000000000"), 5000));
			eq.fingerEqView.getBandValues(bands);
			assertArrayEquals(new int[] {12, 12, 12, 12, 12, 12, 12, 12, 12}, bands);
			assertTrue(AppHarness.waitFor(() -> CommandManager.getInstance().getAvrState().status.fingerEqStatus.level_63Hz == 0f, 5000));

			ScreenJobs.tap(AppHarness.view(eq, "ButtonLoad"));
			// the saved curve again, in the half dB steps that the receiver sent it
			assertTrue(AppHarness.waitFor(() -> receiver.value("ACE").equals("+04+02000-02-04000000000000"), 5000));
			eq.fingerEqView.getBandValues(bands);
			assertArrayEquals(new int[] {8, 10, 12, 14, 16, 12, 12, 12, 12}, bands);
		} finally {
			receiver.stop();
		}
	}
}
