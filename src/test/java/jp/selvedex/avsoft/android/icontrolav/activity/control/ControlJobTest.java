package jp.selvedex.avsoft.android.icontrolav.activity.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.start.StartingActivity;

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
		ReceiverStandIn receiver = AppHarness.standIn(ReceiverStandIn.Mode.ISCP, 60128, 8080, 0);
		try {
			AppHarness.saveCategories(AppHarness.category(0, true, "BB", 60128, true), AppHarness.category(1, false, "BC", 8102, false));
			AppHarness.wifiConnected();
			AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
			AppHarness.waitFor(AppHarness::started, 30000);
			assertTrue(AppHarness.next() instanceof PortalActivity);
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
