package jp.selvedex.avsoft.android.icontrolav.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpCursorKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * A first start, with no device saved, lets the user choose the devices, and OK finds the ticked
 * ones by a search (a JVM of its own: the app keeps its devices in statics).
 */
@RunWith(RobolectricTestRunner.class)
public class StartPanelTest {
	@Test
	public void firstStartShowsSelectionPanelAndOkFindsTheTickedDevices() throws Exception {
		AppHarness.wifiConnected();
		StartingActivity start = AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
		AppHarness.waitFor(() -> false, 500);
		assertEquals(View.VISIBLE, AppHarness.view(start, "FrameLytSelStartPanel").getVisibility());
		assertFalse(start.avrCheck.isChecked() || start.bdpCheck.isChecked());
		assertFalse(start.okButton.isEnabled());
		// ticking a box enables OK; with neither ticked it is off again and the panel stays
		ScreenJobs.tap(AppHarness.view(start, "TextAVR"));
		assertTrue(start.okButton.isEnabled());
		ScreenJobs.tap(AppHarness.view(start, "TextAVR"));
		assertFalse(start.okButton.isEnabled());
		AppHarness.waitFor(() -> false, 500);
		assertNull(AppHarness.next());
		assertEquals(View.VISIBLE, AppHarness.view(start, "FrameLytSelStartPanel").getVisibility());

		// AVR and BDP ticked, OK's one search (auto IP) finds a receiver and a player side by side,
		// on one address as on a LAN, the player on command and SSDP ports of its own
		ReceiverStandIn receiver = AppHarness.standIn(ReceiverStandIn.Mode.LINE, 8102, 8080, 61900);
		ReceiverStandIn player = AppHarness.standIn(ReceiverStandIn.Mode.BDP, 8103, 38400, 61901);
		System.setProperty("ssdp.search.address", ReceiverStandIn.HOST + ":61900," + ReceiverStandIn.HOST + ":61901");
		try {
			ScreenJobs.tap(AppHarness.view(start, "TextAVR"));
			ScreenJobs.tap(AppHarness.view(start, "TextBDP"));
			ScreenJobs.tap(start.okButton);
			// the receiver opens the portal; the bar's BD button opens the player's keys, which reach it
			assertTrue(AppHarness.waitFor(AppHarness::started, 30000));
			Activity portal = AppHarness.next();
			assertTrue(String.valueOf(portal), portal instanceof PortalActivity);
			assertEquals("?RGD", receiver.received().get(0));
			ScreenJobs.tap(AppHarness.view(portal, "bdp_button"));
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			Activity keys = AppHarness.next();
			assertTrue(String.valueOf(keys), keys instanceof BdpCursorKeyActivity);
			View topMenu = AppHarness.view(keys, "ButtonTopMenu");
			ScreenJobs.touch(topMenu, MotionEvent.ACTION_DOWN, 1, 1);
			ScreenJobs.touch(topMenu, MotionEvent.ACTION_UP, 1, 1);
			assertTrue(player.received().toString(), ScreenJobs.receives(player, "/A181AFBE/RU"));
		} finally {
			System.clearProperty("ssdp.search.address");
			receiver.stop();
			player.stop();
		}
	}
}
