package jp.selvedex.avsoft.android.icontrolav.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.videomode.VideoModeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ReceiverStandIn;

/**
 * Control on the ISCP receiver, opened from the portal: the power, mute and volume of the main zone
 * and of zones 2, 3 and 4 (its mute asked) reach the receiver, its reports show on the screen, and the main zone's pop-over
 * opens Video Mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlJobTest {
	private ReceiverStandIn receiver;
	private ControlActivity control;

	@Before
	public void startReceiver() throws Exception {
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
	}

	@After
	public void stopReceiver() {
		receiver.stop();
	}

	/** One app run: the app keeps its connection and zone in statics, as a process does. */
	@Test
	public void powerVolumeAndMuteOfTheMainZoneAndZone2() {
		control = (ControlActivity) ScreenJobs.tapTile(ScreenJobs.launch(), "regiontop");
		View power = AppHarness.view(control, "CheckBoxPower");
		View mute = AppHarness.view(control, "CheckBoxMute");
		TextView volume = (TextView) AppHarness.view(control, "TextNowVolume");
		// the receiver is on (PWR01): the screen shows it once the status has been read
		assertTrue(AppHarness.waitFor(power::isSelected, 5000));
		// the zones' power read, the screen asks for the volume: MVL 28 is 40 half-dB steps above -82 dB
		assertTrue(ScreenJobs.receives(receiver, "MVLQSTN"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-62.0dB"), 5000));
		// the receiver's echo (AMT01) shows the main zone muted, so the second tap unmutes
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "AMT01"));
		assertTrue(AppHarness.waitFor(mute::isSelected, 5000));
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "AMT00"));
		assertTrue(AppHarness.waitFor(() -> !mute.isSelected(), 5000));
		// the main zone's pop-over offers Video Mode, which opens its screen
		ScreenJobs.tap(AppHarness.view(control, "ButtonCallPopOver"));
		ScreenJobs.tap(AppHarness.view(control, "ButtonVideoMode"));
		assertEquals(VideoModeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		ScreenJobs.tap(AppHarness.view(control, "PopOver"));
		// a turn clockwise steps the volume up: MVL 28 becomes 29, 41 half-dB steps above -82 dB
		turn(1);
		assertTrue(ScreenJobs.receives(receiver, "MVLUP"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-61.5dB"), 5000));

		// zone 2, picked in the zone pop-over, is off (ZPW00) until its power box is touched
		zone("ButtonZone2");
		assertEquals("Zone2", ((TextView) AppHarness.view(control, "target_zone")).getText().toString());
		assertFalse(power.isSelected());
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "ZPW01"));
		assertTrue(AppHarness.waitFor(power::isSelected, 5000));
		turn(-1);
		assertTrue(ScreenJobs.receives(receiver, "ZVLDOWN"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-66.5dB"), 5000));
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "ZMT01"));
		assertTrue(AppHarness.waitFor(mute::isSelected, 5000));
		// the main zone is still on: zone 2 goes off without a question
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "ZPW00"));
		assertTrue(AppHarness.waitFor(() -> !power.isSelected(), 5000));

		// zone 3 (the NRI's third zone), picked in the zone pop-over, on: its volume asked (VL3 20,
		// 32 half-dB steps above -82 dB) and stepped up; the mute box still shows zone 2's mute, so
		// the first tap unmutes
		zone("ButtonZone3");
		assertEquals("Zone3", ((TextView) AppHarness.view(control, "target_zone")).getText().toString());
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "PW301"));
		assertTrue(AppHarness.waitFor(power::isSelected, 5000));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-66.0dB"), 5000));
		turn(1);
		assertTrue(ScreenJobs.receives(receiver, "VL3UP"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-65.5dB"), 5000));
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "MT300"));
		assertTrue(AppHarness.waitFor(() -> !mute.isSelected(), 5000));
		ScreenJobs.tap(mute);
		assertTrue(ScreenJobs.receives(receiver, "MT301"));
		assertTrue(AppHarness.waitFor(mute::isSelected, 5000));
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "PW300"));
		assertTrue(AppHarness.waitFor(() -> !power.isSelected(), 5000));

		// zone 4 (the NRI's fourth zone), picked in the zone pop-over, on: its mute and volume asked
		// (MT4 00 clears zone 3's mute from the box, VL4 20) and the volume stepped down
		zone("ButtonZone4");
		assertEquals("Zone4", ((TextView) AppHarness.view(control, "target_zone")).getText().toString());
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "PW401"));
		assertTrue(AppHarness.waitFor(power::isSelected, 5000));
		assertTrue(ScreenJobs.receives(receiver, "MT4QSTN"));
		assertTrue(AppHarness.waitFor(() -> !mute.isSelected(), 5000));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-66.0dB"), 5000));
		turn(-1);
		assertTrue(ScreenJobs.receives(receiver, "VL4DOWN"));
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().equals("-66.5dB"), 5000));
		ScreenJobs.tap(power);
		assertTrue(ScreenJobs.receives(receiver, "PW400"));
		assertTrue(AppHarness.waitFor(() -> !power.isSelected(), 5000));

		// the last zone on: the app asks about network standby first, and "no" switches off
		zone("ButtonMainZone");
		// the zone change reads the receiver's state afresh
		assertTrue(AppHarness.waitFor(() -> control.getCurrentItem().isPowerOn(), 5000));
		ScreenJobs.tap(power);
		ScreenJobs.tap(AppHarness.view(control, "android:button2"));
		assertTrue(ScreenJobs.receives(receiver, "PWR00"));
		assertTrue(AppHarness.waitFor(() -> !power.isSelected(), 5000));
		assertFalse(receiver.received().contains("NSB01") || receiver.received().contains("ZMT00"));
	}

	private void zone(String button) {
		ScreenJobs.tap(AppHarness.view(control, "layout_zone"));
		ScreenJobs.tap(AppHarness.view(control, button));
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
		// the steps go out every 100 ms while the finger is down; lifting it drops the rest
		AppHarness.waitFor(() -> false, 300);
		ScreenJobs.touch(dial, MotionEvent.ACTION_UP, x, y + 100);
	}
}
