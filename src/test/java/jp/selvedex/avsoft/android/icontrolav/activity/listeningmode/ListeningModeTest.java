package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.status.StatusActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ReceiverStandIn;

/**
 * Listening mode on the ISCP receiver stand-in: the list holds the modes of the receiver's NRI, a
 * mode picked is sent as LMD and the receiver's report names it on the screen, an N/A report leaves
 * it; the line family's screen opens. Answering as the FY13 RegM class (device code BF, RGD
 * generation 1) the line-dialect stand-in's start-up asks the power before the zone status, and the
 * portal's listening mode tile opens the REGM screen: its three surround modes, one picked sent as
 * SR, and standby sends the screen back to the portal. The Dolby Surround mode's option panel
 * shows the receiver's center spread and sends it OFF as CTS.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningModeTest {
	@Test
	public void pickedModeIsSentAndReportedBack() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			ListeningModeOnkActivity modes = (ListeningModeOnkActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "LISTENING MODE");
			ListView list = (ListView) AppHarness.view(modes, "ListViewListeningMode");
			shadowOf(list).populateItems();
			assertEquals("STEREO\nDIRECT\nDOLBYSURROUND\n", AppHarness.texts(list));

			shadowOf(list).performItemClick(1);
			TextView title = (TextView) AppHarness.view(modes, "TextViewListionMode");
			assertTrue(AppHarness.waitFor(() -> title.getText().toString().equals("DIRECT"), 5000));
			assertTrue(receiver.received().contains("LMD01"));

			receiver.send("LMDN/A");
			AppHarness.waitFor(() -> false, 500);
			assertEquals("DIRECT", title.getText().toString());

			String other = AppHarness.texts(AppHarness.start(ListeningModeActivity.class, new Intent()).getWindow().getDecorView());
			assertTrue(other, other.contains("Optimum") && other.contains("Direct") && other.contains("Other"));
		} finally {
			receiver.stop();
		}
	}

	/** The status screen's listening mode pop-up: each mode picked goes out as LMD, and its redraws ask nothing. */
	@Test
	public void statusPopupPickAsksNoCenterSpread() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			StatusActivity screen = (StatusActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "STATUS VIEWER");
			View hover = AppHarness.view(screen, "input_hover");
			View line = AppHarness.view(screen, "listening_input_line_4");
			float y = line.getTop() + line.getHeight() / 2f;
			ScreenJobs.touch(hover, MotionEvent.ACTION_DOWN, 2, y);
			ScreenJobs.touch(hover, MotionEvent.ACTION_UP, 2, y);
			AppHarness.waitFor(() -> false, 300);
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			ListView list = popup.getContentView().findViewById(R.id.list);
			assertEquals("DIRECT", AppHarness.texts(list.getAdapter().getView(1, null, list)).trim());
			list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
			TextView selected = popup.getContentView().findViewById(R.id.selected);
			assertTrue(AppHarness.waitFor(() -> selected.getText().toString().equals("DIRECT"), 5000));
			assertTrue(receiver.received().contains("LMD01"));
			// and back to STEREO, where the next test starts
			list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
			assertTrue(AppHarness.waitFor(() -> selected.getText().toString().equals("STEREO"), 5000));
			assertTrue(receiver.received().contains("LMD00"));
			AppHarness.waitFor(() -> false, 500);
			assertFalse(receiver.received().contains("CTSQSTN"));
		} finally {
			receiver.stop();
		}
	}

	/** The line receiver's Direct tab: a mode picked goes out as SR and is named and marked; the receiver's LM report at once. */
	@Test
	public void directTabFollowsPickAndReport() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			receiver.set("LM", "0101");
			ListeningModeActivity modes = (ListeningModeActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "LISTENING MODE");
			TextView title = (TextView) AppHarness.view(modes, "TextViewListionMode");
			assertTrue(AppHarness.waitFor(() -> title.getText().toString().equals("AUTO SURROUND"), 5000));
			ScreenJobs.tap(AppHarness.view(modes, "radioitem_1"));
			ListView list = (ListView) AppHarness.view(modes, "ListViewListeningMode");
			shadowOf(list).populateItems();
			assertEquals("DIRECT\nPURE DIRECT\n", AppHarness.texts(list));

			shadowOf(list).performItemClick(1);
			assertTrue(ScreenJobs.receives(receiver, "0008SR"));
			assertTrue(AppHarness.waitFor(() -> title.getText().toString().equals("PURE DIRECT"), 5000));
			assertTrue(marks(list).endsWith(", 0]"));

			receiver.send("LM0601");
			assertTrue(AppHarness.waitFor(() -> title.getText().toString().equals("DIRECT"), 2000));
			assertEquals("[0, 4]", marks(list));
		} finally {
			receiver.stop();
		}
	}

	/** The visibility of each row's selected mark. */
	private static String marks(ListView list) {
		shadowOf(list).populateItems();
		java.util.List<Integer> marks = new java.util.ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			marks.add(list.getChildAt(i).findViewById(R.id.ImageViewListeningModeSelected).getVisibility());
		}
		return marks.toString();
	}

	@Test
	public void pickedSurroundModeIsSent() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE, "FY13 RegM");
		try {
			PortalActivity portal = (PortalActivity) ScreenJobs.launch();
			assertEquals(List.of("?RGD", "?P", "?RGF"), receiver.received());
			ListeningModeRegmActivity modes = (ListeningModeRegmActivity) ScreenJobs.tile(portal, "LISTENING MODE");
			ListView list = (ListView) AppHarness.view(modes, "ListViewListeningMode");
			shadowOf(list).populateItems();
			assertEquals("AUTO SURROUND/STREAM DIRECT\nALC/STANDARD SURROUND\nADVANCED SURROUND\n", AppHarness.texts(list));

			shadowOf(list).performItemClick(1);
			assertTrue(ScreenJobs.receives(receiver, "0010SR"));
			assertEquals("0010", receiver.value("SR"));

			receiver.send("PWR1");
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			assertTrue(AppHarness.next() instanceof PortalActivity);
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void centerSpreadOptionOfDolbySurround() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			receiver.set("CTS", "01");
			// not a Dolby mode: no options; the receiver then reports Dolby Surround, center spread on
			ListeningModeOnkActivity first = (ListeningModeOnkActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "LISTENING MODE");
			assertEquals(View.INVISIBLE, AppHarness.view(first, "OptionButton").getVisibility());
			receiver.send("LMD0C");
			TextView title = (TextView) AppHarness.view(first, "TextViewListionMode");
			assertTrue(AppHarness.waitFor(() -> title.getText().toString().equals("DOLBYSURROUND"), 5000));

			// back to the portal by the bar's portal button, and opened again
			ScreenJobs.tap(AppHarness.view(first, "portal_button"));
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			ListeningModeOnkActivity modes = (ListeningModeOnkActivity) ScreenJobs.tile((PortalActivity) AppHarness.next(), "LISTENING MODE");
			assertEquals(View.VISIBLE, AppHarness.view(modes, "OptionButton").getVisibility());
			ScreenJobs.tap(AppHarness.view(modes, "OptionButton"));
			OnkOptionPanel panel = modes.optionPanel;
			assertTrue(AppHarness.waitFor(() -> panel.onButton().isSelected(), 5000));
			ScreenJobs.tap(panel.offButton());
			assertTrue(ScreenJobs.receives(receiver, "CTS00"));
			assertTrue(AppHarness.waitFor(() -> panel.offButton().isSelected(), 5000));
		} finally {
			receiver.stop();
		}
	}
}
