/*
 * Starts StartingActivity with saved categories that point at a local ReceiverStandIn, and checks
 * which screen the start opens, given the protocol the device answers in. The launch helper marks
 * Wi-Fi as connected, starts the start screen, waits for a started activity and returns it.
 * FirmwareNoticeTest and TargetDeviceTest call it too. Each test stops its device in a finally
 * block, so the device is stopped even when an assertion fails.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpCursorKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpPlayKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The start probes the saved devices (manual IP of this machine) and routes by what answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
	/** Launches the start screen and returns the screen that it opens, or null. */
	static Activity launch() {
		AppHarness.wifiConnected();
		AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
		// The wait's result is ignored: if no screen starts within 30 seconds, next() gives null,
		// and the caller's instanceof check fails on it.
		AppHarness.waitFor(AppHarness::started, 30000);
		return AppHarness.next();
	}

	@Test
	public void iscpReceiverReachesPortal() throws Exception {
		// ISCP mode on port 60128, which matches saved category 0 below. That category's last
		// argument is true here and false in the line test.
		ReceiverStandIn receiver = AppHarness.standIn(ReceiverStandIn.Mode.ISCP, 60128, 8080, 0);
		try {
			AppHarness.saveCategories(AppHarness.category(0, true, "BB", 60128, true), AppHarness.category(1, false, "BC", 8102, false));
			assertTrue(launch() instanceof PortalActivity);
			List<String> received = receiver.received();
			// NRIQSTN must be the first command received. PWRQSTN and FWVQSTN are only checked as
			// present, in any order, and the whole log is the failure message.
			assertEquals("NRIQSTN", received.get(0));
			assertTrue(received.toString(), received.contains("PWRQSTN") && received.contains("FWVQSTN"));
			// the description on 8080 named the device
			assertEquals("Stand-in TX-STANDIN", CommandManager.getInstance().getCategories().getCategory(0).getSelected().getFriendlyName());
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void lineReceiverReachesPortal() throws Exception {
		ReceiverStandIn receiver = AppHarness.standIn(ReceiverStandIn.Mode.LINE, 8102, 8080, 0);
		try {
			AppHarness.saveCategories(AppHarness.category(0, true, "BB", 8102, false), AppHarness.category(1, false, "BC", 8102, false));
			assertTrue(launch() instanceof PortalActivity);
			List<String> received = receiver.received();
			// In the line dialect ?RGD must come first; the other queries are checked as present
			// in any order.
			assertEquals("?RGD", received.get(0));
			assertTrue(received.toString(), received.contains("?RGC") && received.contains("?RGB25") && received.contains("?SSI"));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void silentReceiverGivesConnectionError() {
		// No ReceiverStandIn is started on port 60129, so nothing answers the probe and the start
		// shows its error dialog. launch() is not used because no next screen is expected.
		AppHarness.saveCategories(AppHarness.category(0, true, "BB", 60129, true), AppHarness.category(1, false, "BC", 8102, false));
		AppHarness.wifiConnected();
		AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
		assertTrue(AppHarness.waitFor(() -> AppHarness.dialog() != null, 30000));
		String texts = AppHarness.texts(AppHarness.dialog().getWindow().getDecorView());
		assertTrue(texts, texts.contains("Retry") && texts.contains("Select Product") && texts.contains("Demo Mode"));
	}

	@Test
	public void bdPlayerOnlyOpensKeysByKeyMode() throws Exception {
		ReceiverStandIn player = AppHarness.standIn(ReceiverStandIn.Mode.BDP, 8102, 38400, 0);
		try {
			// Here only category 1 has true as its second argument, and the start opens the
			// player's cursor keys instead of the portal.
			AppHarness.saveCategories(AppHarness.category(0, false, "BB", 60128, true), AppHarness.category(1, true, "BC", 8102, false));
			Activity cursor = launch();
			assertTrue(cursor instanceof BdpCursorKeyActivity);
			// the play keys, once opened (the control mode's other button), are what the next start opens
			ScreenJobs.tap(AppHarness.view(cursor, "RadioButtonBdpPlayKey"));
			// The play-key screen opened by the tap is taken with next(), so the following
			// launch() returns the screen the new start opens.
			AppHarness.waitFor(AppHarness::started, 5000);
			AppHarness.next();
			assertTrue(launch() instanceof BdpPlayKeyActivity);
		} finally {
			player.stop();
		}
	}
}
