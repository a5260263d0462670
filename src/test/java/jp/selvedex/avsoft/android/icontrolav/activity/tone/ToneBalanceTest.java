package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.balance.BalanceActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * Tone on the ISCP receiver stand-in: the bass slider dragged to its end is sent as the front tone,
 * the receiver's own tone report moves the treble, a report of the wrong length is passed over,
 * and the balance button opens the tilt balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ToneBalanceTest {
	@Test
	public void bassDragSendsFrontToneAndReportsShow() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			assertTrue(ScreenJobs.launch() instanceof PortalActivity);
			ToneBalanceActivity tone = AppHarness.start(ToneBalanceActivity.class, new Intent());
			AppHarness.waitFor(() -> false, 500);
			// the NRI's front tone range, -10..10
			assertEquals("10", ((TextView) AppHarness.view(tone, "LayoutToneBass").findViewById(R.id.TextToneBalanceSliderMax)).getText().toString());

			drag(tone.bassSlider);
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("TFRB+A"), 5000));
			assertEquals("10", tone.bassValue.getText().toString());
			// 1.2 s after the drag the screen asks the tone again; the reports below come after its answer
			assertTrue(AppHarness.waitFor(() -> receiver.received().lastIndexOf("TFRQSTN") > receiver.received().indexOf("TFRB+A"), 5000));

			receiver.send("TFRB+AT-4");
			assertTrue(AppHarness.waitFor(() -> tone.trebleValue.getText().toString().equals("-4"), 5000));
			receiver.send("TFRT+2");
			AppHarness.waitFor(() -> false, 500);
			assertEquals("-4", tone.trebleValue.getText().toString());

			ScreenJobs.tap(AppHarness.view(tone, "ButtonBalance"));
			assertTrue(AppHarness.next() instanceof BalanceActivity);
		} finally {
			receiver.stop();
		}
	}

	/**
	 * Zone 2, picked on the control screen: the tone screen asks the zone's tone and balance (ZTN,
	 * ZBL) and shows them; treble and balance dragged go out as ZTN and ZBL, the zone's reports show,
	 * and the main zone's tone report leaves zone 2's sliders alone.
	 */
	@Test
	public void zone2ToneAndBalance() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		receiver.set("ZPW", "01");
		receiver.set("ZTN", "B+2T00");
		try {
			ControlActivity control = (ControlActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "CONTROL");
			ScreenJobs.tap(AppHarness.view(control, "layout_zone"));
			ScreenJobs.tap(AppHarness.view(control, "ButtonZone2"));
			// clicked, not tapped: with zone 2 picked the pop-over's tone cell is gone and its button
			// disabled (the zone 2 item keeps ControlItem.hasActiveOutput's false)
			AppHarness.view(control, "ButtonToneBalance").performClick();
			ToneBalanceActivity tone = (ToneBalanceActivity) AppHarness.next();
			assertTrue(AppHarness.waitFor(() -> tone.bassValue.getText().toString().equals("2"), 5000));

			drag(tone.trebleSlider);
			assertTrue(ScreenJobs.receives(receiver, "ZTNT+A"));
			settled(receiver, "ZTNT+A");
			receiver.send("ZTNB-6T+A");
			assertTrue(AppHarness.waitFor(() -> tone.bassValue.getText().toString().equals("-6"), 5000));
			receiver.send("TFRB+4T+4");
			AppHarness.waitFor(() -> false, 500);
			assertEquals("-6", tone.bassValue.getText().toString());

			drag(tone.lrchSlider);
			assertTrue(ScreenJobs.receives(receiver, "ZBL+A"));
			settled(receiver, "ZBL+A");
			receiver.send("ZBL-3");
			assertTrue(AppHarness.waitFor(() -> tone.lrchSlider.getValue() == -3, 5000));
			assertEquals("3", tone.lrchValue.getText().toString());
		} finally {
			receiver.stop();
		}
	}

	/**
	 * The line receiver's tone, opened from the control screen: the screen asks the tone mode, bass
	 * and treble (?TO ?BA ?TR) and shows them; BYPASS goes out as 0TO, the receiver's TO replies
	 * check BYPASS or ON and cover or uncover the sliders.
	 */
	@Test
	public void toneModeOnTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		receiver.set("BA", "08");
		receiver.set("TR", "03");
		try {
			ControlActivity control = (ControlActivity) ScreenJobs.tapTile(ScreenJobs.launch(), "regiontop");
			ScreenJobs.tap(AppHarness.view(control, "ButtonCallPopOver"));
			ScreenJobs.tap(AppHarness.view(control, "ButtonToneBalance"));
			ToneBalanceActivity tone = (ToneBalanceActivity) AppHarness.next();
			// the receiver's tone at open: ON, bass -2 dB, treble +3 dB
			assertTrue(AppHarness.waitFor(() -> tone.trebleValue.getText().toString().equals("3"), 5000));
			assertTrue(receiver.received().containsAll(Arrays.asList("?TO", "?BA", "?TR")));
			assertEquals("-2", tone.bassValue.getText().toString());
			RadioGroup mode = (RadioGroup) AppHarness.view(tone, "radiogroup");
			View covered = AppHarness.view(tone, "ViewInvalidToneSlider");
			assertEquals(tone.onRadioId, mode.getCheckedRadioButtonId());
			assertEquals(View.INVISIBLE, covered.getVisibility());

			ScreenJobs.tap(AppHarness.view(tone, "radioitem_0"));
			assertTrue(ScreenJobs.receives(receiver, "0TO"));
			// the mode asked again after the change: the reply keeps BYPASS and the sliders covered
			assertTrue(AppHarness.waitFor(() -> receiver.received().lastIndexOf("?TO") > receiver.received().indexOf("0TO"), 5000));
			AppHarness.waitFor(() -> false, 500);
			assertEquals(tone.bypassRadioId, mode.getCheckedRadioButtonId());
			assertEquals(View.VISIBLE, covered.getVisibility());
			receiver.send("TO1");
			assertTrue(AppHarness.waitFor(() -> mode.getCheckedRadioButtonId() == tone.onRadioId, 5000));
			assertEquals(View.INVISIBLE, covered.getVisibility());
		} finally {
			receiver.stop();
		}
	}

	/** A finger put down on the slider's middle and moved to its right end. */
	/** A drag sends its value on the move and again on the release: waits for the second echo, so the next report comes last. */
	private static void settled(ReceiverStandIn receiver, String command) {
		AppHarness.waitFor(() -> receiver.received().stream().filter(command::equals).count() >= 2, 3000);
		AppHarness.waitFor(() -> false, 300);
	}

	private static void drag(View slider) {
		ScreenJobs.drag(slider, slider.getWidth() / 2f, slider.getWidth() - 1f, slider.getHeight() / 2f);
	}
}
