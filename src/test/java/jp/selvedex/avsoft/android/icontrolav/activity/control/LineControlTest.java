package jp.selvedex.avsoft.android.icontrolav.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.input.InputSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.tone.ToneBalanceActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.videomode.VideoModeActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ReceiverStandIn;

/**
 * Control on the line-dialect receiver with three zones, opened from the portal: the volume and mute
 * of the main zone and the power, volume and mute of zones 3 and 2 reach the receiver, its reports
 * show on the screen, and
 * the main zone's pop-over opens Video Mode and Tone/Balance;
 * zone 2's input picked on the input select (ZS), and the main zone's input that it asks (?F).
 */
@RunWith(RobolectricTestRunner.class)
public class LineControlTest {
	private ReceiverStandIn receiver;
	private ControlActivity control;

	@Before
	public void startReceiver() throws Exception {
		System.setProperty(ReceiverStandIn.ZONES, "3");
		try {
			receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		} finally {
			System.clearProperty(ReceiverStandIn.ZONES);
		}
	}

	@After
	public void stopReceiver() {
		receiver.stop();
	}

	/** One app run, as in ControlJobTest. */
	@Test
	public void mainZoneVolumeAndZone2() {
		control = (ControlActivity) ScreenJobs.tapTile(ScreenJobs.launch(), "regiontop");
		TextView volume = (TextView) AppHarness.view(control, "TextNowVolume");
		assertTrue(AppHarness.waitFor(() -> volume.getVisibility() == View.VISIBLE, 5000));
		// the main and zone 2 power read (PWR0, APR1), the screen asks for the volume: VOL081 is 0 dB
		assertTrue(ScreenJobs.receives(receiver, "?V"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("0.0dB"), 5000));
		// a turn anticlockwise steps down: VOL081 (0 dB, the top of this class's range) becomes 079
		turn(-1);
		assertTrue(ScreenJobs.receives(receiver, "VD"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-2.0dB"), 5000));
		// the receiver's echo (MUT0) shows the main zone muted, so the second tap unmutes (MF)
		View mute = AppHarness.view(control, "CheckBoxMute");
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "MO"));
		assertTrue(AppHarness.waitFor(mute::isSelected, 5000));
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "MF"));
		assertTrue(AppHarness.waitFor(() -> !mute.isSelected(), 5000));
		// the main zone's pop-over offers Video Mode and Tone/Balance, each opening its screen
		ScreenJobs.tap(AppHarness.view(control, "ButtonCallPopOver"));
		ScreenJobs.tap(AppHarness.view(control, "ButtonVideoMode"));
		assertEquals(VideoModeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		ScreenJobs.tap(AppHarness.view(control, "ButtonToneBalance"));
		assertEquals(ToneBalanceActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		ScreenJobs.tap(AppHarness.view(control, "PopOver"));

		// zone 3 (the RGC zone count is 3), picked in the zone pop-over, is off (BPR1) until its power
		// box is touched; its volume is asked (YV31, 1 dB steps up to 0 dB at 81) and stepped up, it
		// is muted and unmuted, and switched off
		ScreenJobs.tap(AppHarness.view(control, "layout_zone"));
		ScreenJobs.tap(AppHarness.view(control, "ButtonZone3"));
		assertEquals("Zone3", ((TextView) AppHarness.view(control, "target_zone")).getText().toString());
		View power = AppHarness.view(control, "CheckBoxPower");
		assertFalse(power.isSelected());
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "BPO"));
		assertTrue(AppHarness.waitFor(power::isSelected, 5000));
		assertTrue(ScreenJobs.receives(receiver, "?YV"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-50.0dB"), 5000));
		turn(1);
		assertTrue(ScreenJobs.receives(receiver, "YU"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-49.0dB"), 5000));
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "Z3MO"));
		assertTrue(AppHarness.waitFor(mute::isSelected, 5000));
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "Z3MF"));
		assertTrue(AppHarness.waitFor(() -> !mute.isSelected(), 5000));
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "BPF"));
		assertTrue(AppHarness.waitFor(() -> !power.isSelected(), 5000));

		// zone 2, picked in the zone pop-over, is off until its power box is touched
		ScreenJobs.tap(AppHarness.view(control, "layout_zone"));
		ScreenJobs.tap(AppHarness.view(control, "ButtonZone2"));
		assertEquals("Zone2", ((TextView) AppHarness.view(control, "target_zone")).getText().toString());
		assertFalse(power.isSelected());
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "APO"));
		assertTrue(AppHarness.waitFor(power::isSelected, 5000));
		// ZV 31 becomes 32: 81 steps of 1 dB up to 0 dB
		turn(1);
		assertTrue(ScreenJobs.receives(receiver, "ZU"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-49.0dB"), 5000));
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "Z2MO"));
		assertTrue(AppHarness.waitFor(mute::isSelected, 5000));

		// zone 2's input, picked on the input select, goes out as 02ZS (TUNER) and its report
		// (Z2F02) marks it and names it in the header
		ScreenJobs.tap(AppHarness.view(control, "portal_button"));
		assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
		InputSelectActivity input = (InputSelectActivity) ScreenJobs.openInputTile(AppHarness.next());
		assertEquals("Zone2", ((TextView) AppHarness.view(input, "target_zone")).getText().toString());
		ListView list = (ListView) AppHarness.view(input, "ListInputSelect");
		TextView header = (TextView) AppHarness.view(input, "TextInputSelect");
		list.performItemClick(null, ScreenJobs.inputRow(list, "TUNER"), 0);
		assertTrue(ScreenJobs.receives(receiver, "02ZS"));
		assertTrue(AppHarness.waitFor(() -> selected(list, "TUNER") && header.getText().toString().equals("TUNER"), 5000));
		// the main zone, picked in the zone pop-over, asks its input (?F) once the screen's
		// start-up walk of the input settings (?SSC..) is answered, and shows it: BD (FN25)
		int sent = receiver.received().size();
		ScreenJobs.tap(AppHarness.view(input, "layout_zone"));
		ScreenJobs.tap(AppHarness.view(input, "ButtonMainZone"));
		assertTrue(AppHarness.waitFor(() -> receiver.received().subList(sent, receiver.received().size()).contains("?F"), 5000));
		assertTrue(AppHarness.waitFor(() -> selected(list, "BD") && !selected(list, "TUNER") && header.getText().toString().equals("BD"), 5000));
	}

	/** A blank line between two reports: the report after it still shows. */
	@Test
	public void reportAfterBlankLineShows() throws Exception {
		control = (ControlActivity) ScreenJobs.tapTile(ScreenJobs.launch(), "regiontop");
		TextView volume = (TextView) AppHarness.view(control, "TextNowVolume");
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("0.0dB"), 5000));
		receiver.send("MUT1\r\n\r\nVOL079");
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-2.0dB"), 5000));
	}

	private static boolean selected(ListView list, String label) {
		View cell = list.getAdapter().getView(ScreenJobs.inputRow(list, label), null, list);
		return cell.findViewById(R.id.ImageViewInputselSelected).getVisibility() == View.VISIBLE;
	}

	/** Drags a finger a third of a turn round the volume dial, clockwise for 1. */
	private void turn(int direction) {
		View dial = AppHarness.view(control, "LayoutVolume");
		float x = dial.getWidth() / 2f;
		float y = dial.getHeight() / 2f;
		ScreenJobs.touch(dial, MotionEvent.ACTION_DOWN, x + 100, y);
		for (int i = 1; i <= 6; i++) {
			double angle = direction * i * 0.2;
			ScreenJobs.touch(dial, MotionEvent.ACTION_MOVE, x + (float) (100 * Math.cos(angle)), y + (float) (100 * Math.sin(angle)));
		}
		AppHarness.waitFor(() -> false, 300);
		ScreenJobs.touch(dial, MotionEvent.ACTION_UP, x, y + 100 * direction);
	}
}
