package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ReceiverStandIn;

/**
 * Input select on the ISCP receiver: a row for each NRI selector; the input picked reaches the
 * receiver (SLI) and its report shows as the selection and in the header, in the main zone and in
 * zone 2 (SLZ); the HDMI-out pop-over sends HDO, the current input opens its source screen and
 * PUSH-CON the music player; the Roku keys on the line-dialect receiver (NNMHL), which follow its
 * through mode (RGK), and its input settings reported after the screen's walk (SSC); the FY13 RegM
 * class's inputs. Each zone's input is asked when its list opens (SLZ, the line receiver's ?ZS)
 * and marked.
 */
@RunWith(RobolectricTestRunner.class)
public class InputSelectTest {
	/** The rows' labels, in the list's order. */
	private static String labels(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View cell = list.getAdapter().getView(i, null, list);
			out.append(((TextView) cell.findViewById(R.id.TextViewInputselParts)).getText()).append('\n');
		}
		return out.toString();
	}

	private static boolean selected(ListView list, String label) {
		View cell = list.getAdapter().getView(ScreenJobs.inputRow(list, label), null, list);
		return cell.findViewById(R.id.ImageViewInputselSelected).getVisibility() == View.VISIBLE;
	}

	/** The class of the activity that the app started last. */
	private static String startedScreen() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	@Test
	public void mainZoneInputAndHdmiOut() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			Activity portal = ScreenJobs.launch();
			assertTrue(portal instanceof PortalActivity);
			int sent = receiver.received().size();
			InputSelectActivity screen = (InputSelectActivity) ScreenJobs.openInputTile(portal);
			ListView list = (ListView) AppHarness.view(screen, "ListInputSelect");
			// the receiver is on NET (SLI2B), the app's HOME MEDIA GALLERY, which the header names
			assertTrue(AppHarness.waitFor(() -> selected(list, "HOME MEDIA GALLERY"), 5000));
			TextView header = (TextView) AppHarness.view(screen, "TextInputSelect");
			assertEquals("HOME MEDIA GALLERY", header.getText().toString());
			// one row for each of the NRI's selectors (10, 01, 02, 24, 25, 33, 2b)
			assertEquals("BD\nSAT/CBL\nGAME\nTUNER\nAM\nDAB\nHOME MEDIA GALLERY\n", labels(list));
			// the start-up requests are each answered once, not polled again on every power report
			AppHarness.waitFor(() -> false, 1000);
			assertTrue(receiver.received().subList(sent, receiver.received().size()).stream().filter("PWRQSTN"::equals).count() < 4);
			list.performItemClick(null, ScreenJobs.inputRow(list, "TUNER"), 0);
			assertTrue(ScreenJobs.receives(receiver, "SLI24"));
			assertTrue(AppHarness.waitFor(() -> selected(list, "TUNER") && !selected(list, "HOME MEDIA GALLERY"), 5000));
			// the report ends the wait at once (the indicator's own time-out is 5 s)
			assertTrue(AppHarness.waitFor(() -> !AppHarness.view(screen, "LayoutProgressIndicator").isShown(), 1500));
			assertEquals("TUNER", header.getText().toString());
			// a selector that the app doesn't know is passed over
			receiver.send("SLI7F");
			AppHarness.waitFor(() -> false, 500);
			assertTrue(selected(list, "TUNER"));

			View hdmiOut = AppHarness.view(screen, "ButtonHdmiOut");
			assertTrue(hdmiOut.isShown());
			ScreenJobs.tap(hdmiOut);
			View popOver = AppHarness.view(screen, "PopOver");
			assertTrue(AppHarness.texts(popOver).contains("Main+Sub\nMain\nSub\n"));
			View sub = screen.mainHdmi3Group.getContainer().findViewById(R.id.radioitem_2);
			ScreenJobs.tap(sub);
			assertTrue(ScreenJobs.receives(receiver, "HDO02"));
			// the receiver's report keeps it selected past the pop-over's own refresh
			AppHarness.waitFor(() -> false, 1500);
			assertTrue(sub.isSelected());
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void currentInputOpensItsScreenAndPushConTheMusicPlayer() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			InputSelectActivity screen = (InputSelectActivity) ScreenJobs.openInputTile(ScreenJobs.launch());
			ListView list = (ListView) AppHarness.view(screen, "ListInputSelect");
			assertTrue(AppHarness.waitFor(() -> selected(list, "HOME MEDIA GALLERY"), 5000));
			int sent = receiver.received().size();
			// a tap on the current input opens its source screen and switches nothing
			list.performItemClick(null, ScreenJobs.inputRow(list, "HOME MEDIA GALLERY"), 0);
			assertEquals("jp.selvedex.avsoft.android.icontrolav.activity.input.OnkInputControlActivity", startedScreen());
			assertFalse(receiver.received().subList(sent, receiver.received().size()).stream().anyMatch(c -> c.startsWith("SLI")));
			ScreenJobs.tap(AppHarness.view(screen, "ButtonPushCon"));
			assertEquals("jp.selvedex.avsoft.android.pushcon.PushConActivity", startedScreen());
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void zone2InputPickedInTheZonePopOver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			Activity portal = ScreenJobs.launch();
			// zone 2 is switched on at the receiver, on CBL/SAT (SLZ01)
			receiver.set("SLZ", "01");
			receiver.set("ZPW", "01");
			receiver.send("ZPW01");
			InputSelectActivity screen = (InputSelectActivity) ScreenJobs.openInputTile(portal);
			ScreenJobs.tap(AppHarness.view(screen, "layout_zone"));
			ScreenJobs.tap(AppHarness.view(screen, "ButtonZone2"));
			assertEquals("Zone2", ((TextView) AppHarness.view(screen, "target_zone")).getText().toString());
			ListView list = (ListView) AppHarness.view(screen, "ListInputSelect");
			assertTrue(AppHarness.waitFor(() -> selected(list, "SAT/CBL"), 5000));
			int sent = receiver.received().size();
			list.performItemClick(null, ScreenJobs.inputRow(list, "TUNER"), 0);
			assertTrue(ScreenJobs.receives(receiver, "SLZ24"));
			assertTrue(AppHarness.waitFor(() -> selected(list, "TUNER"), 5000));
			assertFalse(receiver.received().subList(sent, receiver.received().size()).contains("SLI24"));
		} finally {
			receiver.stop();
		}
	}

	/**
	 * The line receiver has an MHL input in through mode: picked on Input Select (48FN), its row
	 * tapped again opens the Roku keys, each sent as <nn>MHL.
	 */
	@Test
	public void zone2InputOfTheLineReceiverMarkedAtOpen() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			// zone 2 is on, on CD (Z2F01), the main zone on BD; the zone picked in the pop-over asks
			// zone 2's power (?AP) and then its input (?ZS), whose report marks it
			receiver.set("APR", "0");
			receiver.set("Z2F", "01");
			InputSelectActivity screen = (InputSelectActivity) ScreenJobs.openInputTile(ScreenJobs.launch());
			ScreenJobs.tap(AppHarness.view(screen, "layout_zone"));
			ScreenJobs.tap(AppHarness.view(screen, "ButtonZone2"));
			ListView list = (ListView) AppHarness.view(screen, "ListInputSelect");
			assertTrue(ScreenJobs.receives(receiver, "?ZS"));
			assertTrue(AppHarness.waitFor(() -> selected(list, "CD") && !selected(list, "BD"), 5000));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void rokuKeysOnTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			InputSelectActivity screen = (InputSelectActivity) ScreenJobs.openInputTile(ScreenJobs.launch());
			ListView list = (ListView) AppHarness.view(screen, "ListInputSelect");
			assertTrue(AppHarness.waitFor(() -> selected(list, "BD"), 5000));
			// the screen's walk of the input settings (?SSC) is over (the main input, ?F, is asked after
			// it): a setting that the receiver then reports (SSC060102) throws nothing in its handling
			assertTrue(ScreenJobs.receives(receiver, "?F"));
			ByteArrayOutputStream errors = new ByteArrayOutputStream();
			PrintStream stderr = System.err;
			System.setErr(new PrintStream(errors, true));
			try {
				receiver.send("SSC060102");
				AppHarness.waitFor(() -> false, 500);
			} finally {
				System.setErr(stderr);
			}
			assertFalse(errors.toString(), errors.toString().contains("InputModeParam.handle"));
			list.performItemClick(null, ScreenJobs.inputRow(list, "MHL"), 0);
			assertTrue(ScreenJobs.receives(receiver, "48FN"));
			// the MHL input come in, the app asks the receiver's through mode
			assertTrue(ScreenJobs.receives(receiver, "?RGK"));
			assertTrue(AppHarness.waitFor(() -> selected(list, "MHL"), 5000));
			AppHarness.waitFor(() -> false, 500);
			list.performItemClick(null, ScreenJobs.inputRow(list, "MHL"), 0);
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			RokuActivity roku = (RokuActivity) AppHarness.next();
			assertTrue(AppHarness.texts(roku.getWindow().getDecorView()).startsWith("INPUT\nMHL\n"));
			ScreenJobs.tap(AppHarness.view(roku, "LayoutPlay"));
			assertTrue(ScreenJobs.receives(receiver, "23MHL"));
			View up = AppHarness.view(roku, "ButtonUp");
			ScreenJobs.touch(up, MotionEvent.ACTION_DOWN, 1, 1);
			assertTrue(ScreenJobs.receives(receiver, "01MHL"));
			ScreenJobs.touch(up, MotionEvent.ACTION_UP, 1, 1);
			// the receiver reports its through mode on (RGK1): INSTANT REPLAY and INFO go out too
			receiver.send("RGK1");
			assertTrue(AppHarness.waitFor(() -> AppHarness.view(roku, "LayoutBackward").isEnabled(), 5000));
			ScreenJobs.tap(AppHarness.view(roku, "LayoutBackward"));
			assertTrue(ScreenJobs.receives(receiver, "31MHL"));
			ScreenJobs.tap(AppHarness.view(roku, "LayoutForward"));
			assertTrue(ScreenJobs.receives(receiver, "30MHL"));
			// and off (RGK0): the screen goes back to the input select
			receiver.set("RGK", "0");
			receiver.send("RGK0");
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			assertTrue(AppHarness.next() instanceof InputSelectActivity);
		} finally {
			receiver.stop();
		}
	}

	/**
	 * The FY13 RegM class lists the inputs of its table that the receiver has (its RGF: no HOME
	 * MEDIA GALLERY), and one picked goes out as <nn>FN.
	 */
	@Test
	public void inputsOfTheFy13RegmClass() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE, "FY13 RegM");
		try {
			InputSelectActivity screen = (InputSelectActivity) ScreenJobs.openInputTile(ScreenJobs.launch());
			ListView list = (ListView) AppHarness.view(screen, "ListInputSelect");
			assertEquals("BD\nDVD\nSAT/CBL\nCD\nTUNER\niPod/USB\nADAPTER PORT\n", labels(list));
			list.performItemClick(null, ScreenJobs.inputRow(list, "DVD"), 0);
			assertTrue(ScreenJobs.receives(receiver, "04FN"));
		} finally {
			receiver.stop();
		}
	}
}
