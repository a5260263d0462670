package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The AV scaler, opened from the portal's tile: its video side on the line-dialect receiver (VST
 * shown unmasked, an output resolution dragged to goes out as VTC) and its audio side on the ISCP
 * receiver (IFA shown, an output rate dragged to goes out as the up-sampling UPS, the first pick
 * after the audio scaler mode's switch to manual; the pop-up shows the Hi-Bit and digital filter
 * replies).
 */
@RunWith(RobolectricTestRunner.class)
public class AVscaleTest {
	@Test
	public void videoPathOnTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			// the portal's AV scaler tile opens the screen on its video side, which the model has (RGC)
			PortalActivity portal = (PortalActivity) ScreenJobs.launch();
			assertTrue(portal.transitionBackTo(TransitionBarActivity.avScalerBottom) && AppHarness.waitFor(AppHarness::started, 5000));
			Activity screen = AppHarness.next();
			assertTrue(screen.findViewById(R.id.bottom_tab2_right).isSelected());
			// the receiver's VST: 1080/60i in, 720/50p out, unmasked
			View output1080p = screen.findViewById(R.id.VideoTextOutput1080p);
			assertTrue(AppHarness.waitFor(() -> screen.findViewById(R.id.VideoPointInput1080i).isSelected()
					&& screen.findViewById(R.id.VideoTextOutput720p).isSelected() && !output1080p.isSelected(), 10000));
			assertEquals("", ((TextView) screen.findViewById(R.id.VideoMessageText)).getText().toString());
			assertFalse(screen.findViewById(R.id.VideoMaskViewOfMessageViewAndMessageView).isShown());

			// let go where no output is: nothing is sent
			View input = screen.findViewById(R.id.InputArea1080i);
			drag(input, input);
			AppHarness.waitFor(() -> false, 500);
			assertFalse(receiver.received().stream().anyMatch(c -> c.endsWith("VTC") && !c.startsWith("?")));

			drag(input, screen.findViewById(R.id.OutputArea1080p));
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("06VTC"), 10000));
			String vst = receiver.value("VST");
			receiver.send("VST" + vst.substring(0, 7) + "09" + vst.substring(9));
			assertTrue(AppHarness.waitFor(output1080p::isSelected, 10000));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void audioPathOnTheIscpReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			// the portal's AV scaler tile opens the screen
			PortalActivity portal = (PortalActivity) ScreenJobs.launch();
			assertTrue(portal.transitionBackTo(TransitionBarActivity.avScalerBottom) && AppHarness.waitFor(AppHarness::started, 5000));
			Activity screen = AppHarness.next();
			assertTrue(screen instanceof AVscaleActivity);
			assertTrue(screen.findViewById(R.id.bottom_tab2_left).isSelected());
			// the receiver's IFA: 48 kHz in, 48 kHz out
			View output96 = screen.findViewById(R.id.AudioPointOutput96kHz);
			assertTrue(AppHarness.waitFor(() -> screen.findViewById(R.id.AudioPointInput48kHz).isSelected()
					&& screen.findViewById(R.id.AudioPointOutput48kHz).isSelected() && !output96.isSelected(), 10000));

			// the audio scaler mode is auto (ASC00) and may be changed: the rows take picks
			TextView message = screen.findViewById(R.id.AudioMessageText);
			assertEquals("", message.getText().toString());

			// the first pick sets the mode manual and the defaults before the rate; the next one not
			drag(screen.findViewById(R.id.InputArea48kHz), screen.findViewById(R.id.OutputArea96kHz));
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("UPS01")
					&& CommandManager.getInstance().getAvrState().status.audioScalerCode == 1, 10000));
			drag(screen.findViewById(R.id.InputArea48kHz), screen.findViewById(R.id.OutputArea96kHz));
			assertTrue(AppHarness.waitFor(() -> Collections.frequency(receiver.received(), "UPS01") == 2, 10000));
			assertEquals(Arrays.asList("ASC01", "UPS02", "HBT01", "DGF00", "UPS01", "UPS01"), receiver.received().stream()
					.filter(c -> c.matches("(ASC|UPS|HBT|DGF)0.")).collect(Collectors.toList()));
			receiver.send("IFA" + receiver.value("IFA").replace("5.1 ch,48 kHz", "5.1 ch,96 kHz"));
			assertTrue(AppHarness.waitFor(output96::isSelected, 10000));
			assertEquals("", message.getText().toString());

			// the pop-up shows the receiver's Hi-Bit and digital filter, and their reports
			AVscalePopup popup = ((AVscaleActivity) screen).popup;
			ScreenJobs.tap(screen.findViewById(R.id.Output96kHzArrowButton));
			assertTrue(AppHarness.waitFor(() -> popup.getHibitOnOption().isSelected() && popup.getSlowOption().isSelected(), 10000));
			receiver.send("HBT00");
			receiver.send("DGF01");
			assertTrue(AppHarness.waitFor(() -> popup.getHibitOffOption().isSelected() && popup.getSharpOption().isSelected()
					&& !popup.getHibitOnOption().isSelected() && !popup.getSlowOption().isSelected(), 10000));
		} finally {
			receiver.stop();
		}
	}

	/** Presses the touch area's middle and lets go over the middle of the target. */
	private static void drag(View area, View target) {
		int[] from = new int[2];
		int[] to = new int[2];
		area.getLocationInWindow(from);
		target.getLocationInWindow(to);
		ScreenJobs.touch(area, MotionEvent.ACTION_DOWN, area.getWidth() / 2f, area.getHeight() / 2f);
		ScreenJobs.touch(area, MotionEvent.ACTION_UP, to[0] - from[0] + target.getWidth() / 2f, to[1] - from[1] + target.getHeight() / 2f);
	}
}
