package jp.selvedex.avsoft.android.icontrolav.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;
import standin.UpdateServerStandIn;

/**
 * Settings of the line-dialect receiver (the FY16 class, the one with the software update),
 * opened from the portal's setting button, with the update server's firmware list.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverSettingsTest {
	private ReceiverStandIn receiver;
	private UpdateServerStandIn server;

	@Before
	public void startReceiver() throws Exception {
		server = UpdateServerStandIn.start(0);
		System.setProperty("update.server", "http://127.0.0.1:" + server.port());
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
	}

	@After
	public void stopReceiver() {
		System.clearProperty("update.server");
		receiver.stop();
		server.stop();
	}

	/** Whether the dialog showing says the text. */
	private static boolean shows(Activity screen, int text) {
		return AppHarness.dialog() != null && AppHarness.texts(AppHarness.dialog().getWindow().getDecorView()).contains(screen.getString(text));
	}

	/** The back key on Settings: the screen that it opens (the portal), built. */
	private static Activity back(Activity settings) {
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.waitFor(AppHarness::started, 5000);
		return AppHarness.next();
	}

	private static void press(int button) {
		ScreenJobs.tap(((AlertDialog) AppHarness.dialog()).getButton(button));
		AppHarness.waitFor(() -> false, 200);
	}

	@Test
	public void softwareUpdateConfirmedStartsAndEnds() throws Exception {
		Activity portal = ScreenJobs.launch();
		assertTrue(AppHarness.waitFor(() -> server.requests().contains("/avr/fy16avr/FY16AVR.xml"), 10000));
		ScreenJobs.tap(AppHarness.view(portal, "setting_button"));
		Activity settings = AppHarness.next();
		ScreenJobs.tap(AppHarness.view(settings, "SettingAvrSoftwareUpdateCell").findViewById(R.id.ButtonSettingButtonCell));
		assertTrue(shows(settings, R.string.alert_avr_software_update_confirm_message));

		// cancelled: nothing goes out, and the receiver's next version report doesn't ask again
		press(DialogInterface.BUTTON_NEGATIVE);
		receiver.send("SSI\"0-000-000-000-000\"");
		AppHarness.waitFor(() -> false, 1000);
		assertFalse(shows(settings, R.string.alert_avr_software_update_confirm_message));
		assertFalse(receiver.received().contains("0RGL"));

		// asked from the button again and confirmed: the receiver starts, the started notice shows
		ScreenJobs.tap(AppHarness.view(settings, "SettingAvrSoftwareUpdateCell").findViewById(R.id.ButtonSettingButtonCell));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ScreenJobs.receives(receiver, "0RGL"));
		assertTrue(ScreenJobs.receives(receiver, "8RGL"));
		assertTrue(AppHarness.waitFor(() -> shows(settings, R.string.alert_avr_software_update_started_message), 5000));
		// the app reconnects; the receiver, updated, reports the firmware's version: the end shows
		assertTrue(AppHarness.waitFor(() -> receiver.received().stream().filter("?SSI"::equals).count() == 2, 10000));
		AppHarness.waitFor(() -> false, 500);
		receiver.send("SSI\"2099-01-01\"");
		assertTrue(AppHarness.waitFor(() -> shows(settings, R.string.alert_avr_software_update_done_message), 5000));
	}

	/**
	 * The play-zone row lists the zones that the receiver reports (its RGC zone count: the main zone
	 * and zone 2); a tap on zone 2 routes playback there with RPZ, and the row follows the
	 * receiver's report.
	 */
	@Test
	public void playZoneIsRoutedAndReported() throws Exception {
		ScreenJobs.tap(AppHarness.view(ScreenJobs.launch(), "setting_button"));
		Activity settings = AppHarness.next();
		assertEquals(View.VISIBLE, AppHarness.view(settings, "SettingPlayZoneCell").getVisibility());
		RadioGroup zones = (RadioGroup) AppHarness.view(settings, "LayoutRadioGroupSettingPlayZone2Cell").findViewById(R.id.radiogroup);
		ScreenJobs.tap(zones.findViewById(R.id.radioitem_1));
		assertTrue(ScreenJobs.receives(receiver, "1RPZ"));
		assertTrue(AppHarness.waitFor(() -> Sources.ALL_STATES.getActive() == Sources.ZONE2_STATE, 5000));
		// a zone code out of range is passed over: zone 2 still plays
		receiver.send("RPZ7");
		AppHarness.waitFor(() -> false, 500);
		assertEquals(Sources.ZONE2_STATE, Sources.ALL_STATES.getActive());
		// the receiver routes playback back to the main zone: the row checks it
		receiver.send("RPZ0");
		assertTrue(AppHarness.waitFor(() -> zones.getCheckedRadioButtonId() == R.id.radioitem_0, 5000));
	}

	/**
	 * The HDMI out assignment row shows once the receiver reports it (SVZ); a tap on HDZONE goes
	 * out as 1SVZ, and the receiver's report makes zone 4 the HDZONE; a report out of range is
	 * passed over.
	 */
	@Test
	public void hdmiOutIsAssignedAndReported() throws Exception {
		ScreenJobs.tap(AppHarness.view(ScreenJobs.launch(), "setting_button"));
		Activity settings = AppHarness.next();
		View row = AppHarness.view(settings, "SettingHdmiOutAssignCell");
		RadioGroup outputs = (RadioGroup) row.findViewById(R.id.radiogroup);
		assertEquals(View.GONE, row.getVisibility());
		receiver.send("SVZ0");
		assertTrue(AppHarness.waitFor(() -> row.getVisibility() == View.VISIBLE && outputs.getCheckedRadioButtonId() == R.id.radioitem_0, 5000));
		ScreenJobs.tap(outputs.findViewById(R.id.radioitem_1));
		assertTrue(ScreenJobs.receives(receiver, "1SVZ"));
		assertTrue(AppHarness.waitFor(() -> "HDZONE".equals(Sources.ZONE4_STATE.getLabel()), 5000));
		receiver.send("SVZ7");
		AppHarness.waitFor(() -> false, 500);
		assertEquals(R.id.radioitem_1, outputs.getCheckedRadioButtonId());
	}

	/**
	 * The operation mode is the app's own: hidden until a mode is set, it shows Expert after the
	 * PUSH-CON hand-off, and the Basic picked is kept for the next opening.
	 */
	@Test
	public void operationModeIsKeptAndShown() throws Exception {
		ScreenJobs.tap(AppHarness.view(ScreenJobs.launch(), "setting_button"));
		Activity first = AppHarness.next();
		assertEquals(View.GONE, AppHarness.view(first, "SettingOpeModeCell").getVisibility());
		// back to the portal, PUSH-CON from its Input Select, and Settings from that screen's bar
		Activity input = ScreenJobs.openInputTile(back(first));
		ScreenJobs.tap(AppHarness.view(input, "ButtonPushCon"));
		ScreenJobs.tap(AppHarness.view(input, "setting_button"));
		Activity settings = AppHarness.next();
		RadioGroup modes = (RadioGroup) AppHarness.view(settings, "SettingOpeModeCell").findViewById(R.id.radiogroup);
		assertEquals(View.VISIBLE, AppHarness.view(settings, "SettingOpeModeCell").getVisibility());
		assertEquals(R.id.radioitem_0, modes.getCheckedRadioButtonId());
		ScreenJobs.tap(modes.findViewById(R.id.radioitem_1));
		ScreenJobs.tap(AppHarness.view(back(settings), "setting_button"));
		RadioGroup reopened = (RadioGroup) AppHarness.view(AppHarness.next(), "SettingOpeModeCell").findViewById(R.id.radiogroup);
		assertEquals(R.id.radioitem_1, reopened.getCheckedRadioButtonId());
	}
}
