package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * ECO mode. On the line-dialect receiver stand-in, which has the code's ECO mode and auto power
 * down commands: the ECO tab reported by the receiver is marked, a tab tapped goes out as its
 * listening mode (0212SR) and is marked when reported (LM0212); the main zone's slider dragged goes
 * out as its auto power down (0600STY), the reported level moves it, a level the zone lacks leaves
 * it. On the ISCP stand-in: network standby of a level turned off only after the confirm (a cancel
 * sends nothing), then on again (NSBON), the receiver's report taken. On the line receiver, the
 * checks of the opened screen reach the HDMI setup query (?STQ); HDMI setup and ARC turned on in a
 * level's detail go out as 1STQ and 1STT, the standby-through cell LAST as 01STU, and their reports
 * are stored where the level match reads.
 */
@RunWith(RobolectricTestRunner.class)
public class EcoTest {
	@Test
	public void ecoModeAndAutoPowerDownOnTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			ScreenJobs.tap(AppHarness.view((PortalActivity) ScreenJobs.launch(), "eco_button"));
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			EcoManagerActivity eco = (EcoManagerActivity) AppHarness.next();
			receiver.send("LM0213");
			assertTrue(AppHarness.waitFor(() -> eco.tabGroups[1].isSelected(), 5000));
			ScreenJobs.touch(eco.tabGroups[0], MotionEvent.ACTION_DOWN, 1, 1);
			ScreenJobs.touch(eco.tabGroups[0], MotionEvent.ACTION_UP, 1, 1);
			assertTrue(ScreenJobs.receives(receiver, "0212SR"));
			receiver.send("LM0212");
			AppHarness.waitFor(() -> false, 1500);
			assertTrue(eco.tabGroups[0].isSelected() && !eco.tabGroups[1].isSelected());

			EcoManagerZone main = (EcoManagerZone) eco.modeSelector.selectByKey((byte) 0);
			SliderView slider = main.getSlider();
			ScreenJobs.drag(slider, 1f, slider.getWidth() - 1f, 20f);
			assertTrue(ScreenJobs.receives(receiver, "0600STY"));
			receiver.send("STY0150");
			assertTrue(AppHarness.waitFor(() -> slider.getValue() == 1 && main.getLabelView(1).isSelected(), 5000));
			receiver.send("STY0999");
			AppHarness.waitFor(() -> false, 500);
			assertEquals(1, slider.getValue());
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void hdmiSetupAndArcOnTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			ScreenJobs.tap(AppHarness.view((PortalActivity) ScreenJobs.launch(), "eco_button"));
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			EcoManagerActivity eco = (EcoManagerActivity) AppHarness.next();
			// The checks run in turn (?P, ?L, ?RGC, ?STY, ?SVL) up to the HDMI setup query, whose
			// reply reaches the screen as network standby's did.
			assertTrue(ScreenJobs.receives(receiver, "?STQ"));
			assertTrue(AppHarness.waitFor(() -> eco.readyFlags == 0x0003, 5000));
			ScreenJobs.tap(AppHarness.view(eco, "LayoutEcoLevelMinimum").findViewById(R.id.ButtonEcoLevelDetail));
			EcoLevelDetailActivity detail = (EcoLevelDetailActivity) AppHarness.next();
			ScreenJobs.tap(AppHarness.view(detail, "IncludeHdmiSetup").findViewById(R.id.RadioButtonOn));
			assertTrue(ScreenJobs.receives(receiver, "1STQ"));
			ScreenJobs.tap(AppHarness.view(detail, "IncludeHdmiARC").findViewById(R.id.RadioButtonOn));
			assertTrue(ScreenJobs.receives(receiver, "1STT"));
			AvrStatus status = CommandManager.getInstance().getAvrState().status;
			assertTrue(AppHarness.waitFor(() -> status.hdmiSetup == 1 && status.hdmiArc == 1, 5000));
			View last = ((ViewGroup) AppHarness.view(detail, "standby_through_list")).getChildAt(1);
			ScreenJobs.tap(last.findViewById(R.id.ButtonEcoManagerSimpleCell));
			assertTrue(ScreenJobs.receives(receiver, "01STU"));
			assertTrue(AppHarness.waitFor(() -> status.standbyThrough == AvrConst.LAST_THROUGH, 5000));
			assertEquals(View.VISIBLE, last.findViewById(R.id.ImageEcoManagerSimpleCellSelected).getVisibility());
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void networkStandbyDetailOnTheIscpReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			// the screen is opened by the bar's ECO button, as a user does
			ScreenJobs.tap(ScreenJobs.launch().findViewById(R.id.eco_button));
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			EcoManagerActivity eco = (EcoManagerActivity) AppHarness.next();
			ScreenJobs.tap(AppHarness.view(eco, "LayoutEcoLevelMinimum").findViewById(R.id.ButtonEcoLevelDetail));
			View row = AppHarness.view((EcoLevelDetailActivity) AppHarness.next(), "IncludeNetworkStandby");
			CompoundButton off = row.findViewById(R.id.RadioButtonOff);
			ScreenJobs.tap(off);
			ScreenJobs.tap(AppHarness.view(eco, "buttonDialog2ButtonLeft"));
			AppHarness.waitFor(() -> false, 500);
			assertFalse(receiver.received().contains("NSBOFF") || off.isChecked());
			ScreenJobs.tap(off);
			ScreenJobs.tap(AppHarness.view(eco, "buttonDialog2ButtonRight"));
			assertTrue(ScreenJobs.receives(receiver, "NSBOFF"));
			ScreenJobs.tap(row.findViewById(R.id.RadioButtonOn));
			assertTrue(ScreenJobs.receives(receiver, "NSBON"));
			assertTrue(AppHarness.waitFor(() -> CommandManager.getInstance().getAvrState().status.networkStandby == 1, 5000));
		} finally {
			receiver.stop();
		}
	}
}
