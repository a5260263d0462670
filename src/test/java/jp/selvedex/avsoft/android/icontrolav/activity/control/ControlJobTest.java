package jp.selvedex.avsoft.android.icontrolav.activity.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * Control on the ISCP receiver: the main zone's power and mute boxes reach the receiver, and its
 * power report shows on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlJobTest {
	@Test
	public void powerAndMuteOfTheMainZone() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			assertTrue(ScreenJobs.launch() instanceof PortalActivity);
			ControlActivity control = AppHarness.start(ControlActivity.class, new Intent());
			View power = AppHarness.view(control, "CheckBoxPower");
			// the receiver is on (PWR01): the screen shows it once the status has been read
			assertTrue(AppHarness.waitFor(power::isSelected, 5000));
			AppHarness.view(control, "CheckBoxMute").performClick();
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("AMT01"), 5000));
			power.performClick();
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("PWR00"), 5000));
			assertTrue(AppHarness.waitFor(() -> !power.isSelected(), 5000));
			assertFalse(receiver.received().contains("PWR01"));
		} finally {
			receiver.stop();
		}
	}
}
