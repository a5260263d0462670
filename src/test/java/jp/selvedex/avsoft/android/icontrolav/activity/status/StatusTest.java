package jp.selvedex.avsoft.android.icontrolav.activity.status;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.ReceiverStandIn;

/**
 * The status screen on the line-dialect receiver: the signal lines and the speaker list follow
 * what the screen asks the receiver (AST, VST, SSF, SSG), the listening mode is picked from the
 * input line's pop-up and the channel levels are raised from their tab; on the ISCP receiver they
 * follow IFA, IFV and SPI; on the FY13 line receiver they are asked once it reads on; the FY13
 * RegM class opens it from Control's STATUS button and names its input.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
	@Test
	public void signalLinesAndListeningModeEdit() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			StatusActivity screen = (StatusActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "STATUS VIEWER");
			View receiverStatus = AppHarness.view(screen, "receiver_status");

			// the screen asks the receiver for its signal lines itself
			assertTrue(AppHarness.waitFor(() -> texts(receiverStatus).contains("|Video|HDMI|---|1080/60i|720/50p|"), 10000));
			assertTrue(receiver.received().containsAll(Arrays.asList("?AST", "?VST")));
			assertTrue(texts(receiverStatus), texts(receiverStatus).contains("|Audio|BD|DOLBY DIGITAL PLUS|"));
			// the speaker list follows the speaker system (SSF) and each of its types' setting (SSG)
			assertTrue(AppHarness.waitFor(() -> screen.speakerAdapter.getCount() == 7, 10000));
			assertTrue(receiver.received().containsAll(Arrays.asList("?SSF", "?SSG01", "?SSG06")));
			assertTrue(AppHarness.texts(screen.speakerAdapter.getView(1, null, null)).startsWith("Center\nSmall"));
			// a cut-off audio frame is dropped and the lines keep the last one
			receiver.send("AST16");
			AppHarness.waitFor(() -> false, 500);
			assertTrue(texts(receiverStatus).contains("|Audio|BD|DOLBY DIGITAL PLUS|"));

			// a tap on the input line opens the listening mode pop-up; a mode picked goes out as SR
			View hover = AppHarness.view(screen, "input_hover");
			View line = AppHarness.view(screen, "listening_input_line_4");
			float y = line.getTop() + line.getHeight() / 2f;
			ScreenJobs.touch(hover, MotionEvent.ACTION_DOWN, 2, y);
			ScreenJobs.touch(hover, MotionEvent.ACTION_UP, 2, y);
			AppHarness.waitFor(() -> false, 300);
			PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			ListView list = popup.getContentView().findViewById(R.id.list);
			assertTrue(AppHarness.texts(list.getAdapter().getView(1, null, list)).contains("STEREO"));
			list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
			assertTrue(AppHarness.waitFor(() -> "0001".equals(receiver.value("SR")), 10000));
			// listed once its answer is sent, a moment after its value is kept
			assertTrue(ScreenJobs.receives(receiver, "0001SR"));
			// the pop-up's label follows the playing mode (LM) while open, and not once closed
			TextView selected = popup.getContentView().findViewById(R.id.selected);
			receiver.send("LM0001");
			assertTrue(AppHarness.waitFor(() -> selected.getText().toString().contains("STEREO"), 5000));
			popup.getContentView().findViewById(R.id.close).performClick();
			receiver.send("LM0006");
			AppHarness.waitFor(() -> false, 500);
			assertTrue(selected.getText().toString(), selected.getText().toString().contains("STEREO"));

			// the channel level tab's all-level up goes out as ILV, each channel a step up, and the
			// channel labels show the receiver's reply
			// clicked, not tapped: their panel (listening_status) shows once the GL camera's move to
			// SideCamera ends in a drawn frame (CameraSelectionUpdate), and the host draws no GL frame
			screen.findViewById(R.id.listening_chlev).performClick();
			screen.findViewById(R.id.chlev_alllevel).performClick();
			screen.findViewById(R.id.chlev_sp_up).performClick();
			ChannelStatusItem left = (ChannelStatusItem) screen.allSpeakers.get(0);
			assertTrue(AppHarness.waitFor(() -> "+0.5 dB".equals(left.getText()), 10000));
			assertTrue(receiver.received().contains("5151515151515151515151515151515151515151ILV"));
		} finally {
			receiver.stop();
		}
	}

	/**
	 * On the ISCP receiver, opened from the portal: the screen asks IFA, IFV and SPI, whose replies
	 * fill the signal lines, the channel lines and the speaker list as AST, VST and SSF do on the
	 * line dialect; the Link lines follow the DLC, ASC and AEQ reports.
	 */
	@Test
	public void signalLinesAndSpeakersOnIscp() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			StatusActivity screen = (StatusActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "STATUS VIEWER");
			View receiverStatus = AppHarness.view(screen, "receiver_status");
			assertTrue(AppHarness.waitFor(() -> texts(receiverStatus).contains("|Video|HDMI|---|1080/60p|1080/60p|"), 10000));
			String lines = texts(receiverStatus);
			assertTrue(lines, lines.contains("|Audio|") && lines.contains("|PCM|") && lines.contains("|YCbCr422 / 24bit|YCbCr422 / 24bit|"));
			// the speaker layout (SPI): front large, center and surround small, a subwoofer
			assertTrue(AppHarness.waitFor(() -> screen.speakerAdapter.getCount() > 0, 10000));
			assertTrue(receiver.received().containsAll(Arrays.asList("IFAQSTN", "IFVQSTN", "SPIQSTN")));
			assertTrue(AppHarness.texts(screen.speakerAdapter.getView(0, null, null)).startsWith("Front L\nLarge"));
			assertTrue(AppHarness.texts(screen.speakerAdapter.getView(1, null, null)).startsWith("Center\nSmall"));
			// the channel lines count the IFA's channels: the stand-in's 2.0 in and 5.1 out
			View channels = AppHarness.view(screen, "portal_line_1");
			assertTrue(AppHarness.texts(channels), AppHarness.waitFor(() -> AppHarness.texts(channels).trim().equals("5.1 ch"), 5000));
			assertTrue(texts(receiverStatus), texts(receiverStatus).contains("|2.0 ch|5.1 ch|"));
			// a report of another signal shows, its channel counts too
			receiver.send("IFAHDMI 1,Dolby D,48 kHz,5.1 ch,,5.1 ch,48 kHz,Multich,0 ms,Normal,");
			assertTrue(AppHarness.waitFor(() -> texts(receiverStatus).contains("|DOLBY DIGITAL|"), 5000));
			receiver.send("IFAHDMI 2,Dolby TrueHD,48 kHz,7.1 ch,Dolby,7.1 ch,48 kHz,Multich,0 ms,Normal,TrueHD");
			assertTrue(AppHarness.waitFor(() -> texts(receiverStatus).contains("|DOLBY TrueHD|"), 5000));
			assertTrue(texts(receiverStatus), texts(receiverStatus).contains("|7.1 ch|7.1 ch|"));
			assertTrue(AppHarness.texts(AppHarness.view(screen, "listening_input_line_1")).startsWith("7.1 ch"));

			// the Link lines follow the DLC, ASC and AEQ reports (Dialog Control and Audio Scaler are
			// hidden on this class, whose availability flags leave them out; their texts follow all the same)
			receiver.send("DLC03");
			receiver.send("ASC01");
			receiver.send("AEQ01");
			View eq = AppHarness.view(screen, "listening_link_line_13");
			assertTrue(AppHarness.texts(eq), AppHarness.waitFor(() -> AppHarness.texts(eq).trim().equals("EQ: ON"), 5000));
			assertTrue(text(screen, "listening_link_line_11").equals("Dialog Control: +3dB"));
			assertTrue(text(screen, "listening_link_line_12").equals("Audio Scaler: Manual"));
			receiver.send("ASC00");
			receiver.send("AEQ00");
			assertTrue(AppHarness.texts(eq), AppHarness.waitFor(() -> AppHarness.texts(eq).trim().equals("EQ: OFF"), 5000));
			assertTrue(text(screen, "listening_link_line_12").equals("Audio Scaler: Auto"));
		} finally {
			receiver.stop();
		}
	}

	/**
	 * On the FY13 line receiver, opened from the portal: the main zone reads on from the start-up's
	 * power query (?P), and the screen asks its signal lines and speakers with no report unasked;
	 * its channel lines count the channels that AST reports.
	 */
	@Test
	public void signalLinesAndSpeakersOnFy13() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE, "FY13");
		try {
			StatusActivity screen = (StatusActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "STATUS VIEWER");
			View receiverStatus = AppHarness.view(screen, "receiver_status");
			assertTrue(AppHarness.waitFor(() -> texts(receiverStatus).contains("|Video|HDMI|---|1080/60i|720/50p|"), 10000));
			assertTrue(texts(receiverStatus), texts(receiverStatus).contains("|Audio|BD|DOLBY DIGITAL PLUS|"));
			assertTrue(AppHarness.waitFor(() -> screen.speakerAdapter.getCount() > 0, 10000));
			// the channel lines count the AST's channel flags: the portal's first line the output (the
			// stand-in's 5.1), then a report of 7.1 in and 7.1 out with the front high pair, which
			// this class counts as height
			View channels = AppHarness.view(screen, "portal_line_1");
			assertTrue(AppHarness.texts(channels), AppHarness.waitFor(() -> AppHarness.texts(channels).trim().equals("5.1 ch"), 5000));
			receiver.send("AST1604" + "111111011" + "000000000000" + "1111110111100" + "11001063200003100");
			assertTrue(AppHarness.texts(channels), AppHarness.waitFor(() -> AppHarness.texts(channels).trim().equals("7.1.2 ch"), 5000));
			assertTrue(texts(receiverStatus), texts(receiverStatus).contains("|7.1 ch|"));
		} finally {
			receiver.stop();
		}
	}

	/**
	 * On the FY13 RegM class Control's STATUS button opens the screen; the class asks its power and
	 * its input (?P, ?F: it has no AST or VST), and the input lines name the input that FN reports.
	 */
	@Test
	public void statusViewerOfTheFy13RegmClass() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE, "FY13 RegM");
		try {
			Activity control = ScreenJobs.tapTile(ScreenJobs.launch(), "regiontop");
			AppHarness.waitFor(() -> false, 500);
			int sent = receiver.received().size();
			ScreenJobs.tap(AppHarness.view(control, "ButtonStatus"));
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			StatusActivity screen = (StatusActivity) AppHarness.next();
			View receiverStatus = AppHarness.view(screen, "receiver_status");
			assertTrue(AppHarness.waitFor(() -> texts(receiverStatus).startsWith("|Receiver Status|Audio|BD|---|Video|---|"), 5000));
			assertTrue(receiver.received().subList(sent, receiver.received().size()).containsAll(Arrays.asList("?P", "?F")));
			assertTrue(AppHarness.texts(AppHarness.view(screen, "listening_input_line_4")).startsWith("BD"));
		} finally {
			receiver.stop();
		}
	}

	/** The receiver is off when the screen opens: its queries wait for the power-on report. */
	@Test
	public void queriesWaitForPowerOn() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		receiver.set("PWR", "1");
		try {
			ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "STATUS VIEWER");
			AppHarness.waitFor(() -> false, 1000);
			assertFalse(receiver.received().contains("?AST"));
			receiver.set("PWR", "0");
			receiver.send("PWR0");
			assertTrue(ScreenJobs.receives(receiver, "?AST"));
		} finally {
			receiver.stop();
		}
	}

	/** A line's own text, shown or not. */
	private static String text(Activity screen, String line) {
		return ((TextView) AppHarness.view(screen, line)).getText().toString();
	}

	private static String texts(View panel) {
		panel.setVisibility(View.VISIBLE);
		return "|" + AppHarness.texts(panel).replace('\n', '|');
	}
}
