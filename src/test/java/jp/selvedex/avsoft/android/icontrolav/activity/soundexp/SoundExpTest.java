package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The sound features screen on the ISCP receiver stand-in lists the items the receiver has, and its
 * standing wave row opens the simple screen, whose second choice sends STW and shows in the row.
 * The sound setting screens, each opened as its item opens it: the center level's ON its level
 * (CTL), phase control plus AUTO (PCP), whose working value shows the reported delay (PCT) and is
 * asked again, and the LFE slider dragged to its end the LFE level, whose report shows as "-∞"; on
 * the line receiver the Tone row's screen shows the bass and treble, and
 * its treble slider dragged to its end sends the treble as TR; on the line-dialect FY13
 * receiver the portal's sound features list the X-Curve at the receiver's value (STT), its screen
 * opens at it, and its slider sends STT and the reported curve shows; on the line receiver the
 * features screen asks the main zone mode (ATA) and, reported active, ends its start-up wait by
 * switching the zone on (PO) and lists its items; on the line receiver opening the features sets
 * nothing, Virtual Height and Virtual SB go out as VHT and VSB and the Virtual Speakers mode as VSP,
 * and they follow the receiver's reports. The features screen asks the receiver's
 * status at most every 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundExpTest {
	@Test
	public void settingScreensSendTheirValues() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			BaseActivity portal = (BaseActivity) ScreenJobs.launch();
			// the portal's sound features list the center level; its screen's ON sends the level next
			// to the toggle's as the center level (CTL), not as zone 3's bass (TN3); the levels follow
			// the receiver that the features met first
			SoundExpActivity features = (SoundExpActivity) ScreenJobs.tile((PortalActivity) portal, "SOUND EXPLORER");
			assertTrue(AppHarness.waitFor(() -> features.listAdapter.getCount() > 0, 5000));
			// the check that runs with the simulation asks nothing: the status is asked at most every 2 s
			long asked = count(receiver, "PWRQSTN");
			AppHarness.waitFor(() -> false, 4000);
			assertTrue(receiver.received().toString(), count(receiver, "PWRQSTN") - asked <= 2);
			Activity lfe = lfeByIcon(features);
			View slider = lfe.findViewById(R.id.seekbar);
			AppHarness.waitFor(() -> false, 300);
			// the thumb stands at the receiver's 0 dB, the right end: dragged to the left end
			drag(slider, slider.getWidth() - 5f, 1f);
			assertTrue(AppHarness.waitFor(() -> "FF".equals(receiver.value("LFE")), 5000));
			assertTrue(AppHarness.waitFor(() -> "-\u221e".equals(((TextView) lfe.findViewById(R.id.value)).getText().toString()), 5000));
			lfe.onBackPressed();

			tapRow(features, "Center Level");
			Activity center = AppHarness.next();
			tap(((RadioGroup) center.findViewById(R.id.radiogroup)).getChildAt(1));
			String level = AvrController2.formatOffset(SoundExpManager.centerLevel.getOption(1).value, 2);
			// the level goes out with the sign of its label: the slider's "+" end as CTL+
			assertEquals(((TextView) center.findViewById(R.id.min_text)).getText().toString().substring(0, 1), level.substring(0, 1));
			assertTrue(ScreenJobs.receives(receiver, "CTL" + level));
			assertEquals(level, receiver.value("CTL"));
			assertFalse(receiver.received().toString(), receiver.received().toString().contains("TN3"));
			center.onBackPressed();

			tapRow(features, "Auto Phase Control Plus");
			Activity phase = AppHarness.next();
			tap(((RadioGroup) phase.findViewById(R.id.radiogroup)).getChildAt(0));
			assertTrue(AppHarness.waitFor(() -> "AT".equals(receiver.value("PCP")), 5000));
			// AUTO shows the delay it works with: the receiver's PCT report, asked again each second
			TextView working = (TextView) phase.findViewById(R.id.working_value);
			receiver.set("PCT", "0C");
			receiver.send("PCT0C");
			assertTrue(AppHarness.waitFor(() -> working.isShown() && "12 ms".equals(working.getText().toString()), 5000));
			long polled = count(receiver, "PCTQSTN");
			assertTrue(AppHarness.waitFor(() -> count(receiver, "PCTQSTN") > polled, 5000));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void xCurveOnTheLineReceiver() throws Exception {
		// an FY13 receiver: its X-Curve is the STT setting, -1.5 dB on the receiver
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE, "FY13");
		try {
			receiver.set("STT", "3");
			SoundExpActivity features = (SoundExpActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "SOUND EXPLORER");
			assertTrue(AppHarness.waitFor(() -> features.listAdapter.getCount() > 0, 5000));
			assertEquals("X-Curve", item(features, 0).getLabel());
			assertTrue(AppHarness.waitFor(() -> "-1.5".equals(item(features, 0).getLevelText()), 5000));
			tapRow(features, "X-Curve");
			Activity curve = AppHarness.next();
			TextView value = (TextView) curve.findViewById(R.id.value);
			// the screen asks the receiver's value (?STT) and shows its report
			assertTrue(AppHarness.waitFor(() -> "-1.5".equals(value.getText().toString()), 5000));
			assertTrue(receiver.received().contains("?STT"));
			View slider = curve.findViewById(R.id.seekbar);
			drag(slider, slider.getWidth() / 2f, slider.getWidth() - 1f);
			assertTrue(ScreenJobs.receives(receiver, "6STT"));
			assertTrue(AppHarness.waitFor(() -> "-3.0".equals(value.getText().toString()), 5000));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void featuresScreenStartsOnTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			SoundExpActivity screen = (SoundExpActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "SOUND EXPLORER");
			assertTrue(ScreenJobs.receives(receiver, "PO"));
			int ata = receiver.received().indexOf("?ATA");
			assertTrue(ata >= 0 && ata < receiver.received().lastIndexOf("PO"));
			assertFalse(screen.isFinishing());
			assertTrue(AppHarness.waitFor(() -> screen.listAdapter.getCount() > 0, 5000));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void featuresListOnIscp() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			SoundExpActivity screen = (SoundExpActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "SOUND EXPLORER");
			assertTrue(AppHarness.waitFor(() -> screen.listAdapter.getCount() > 0, 5000));
			StringBuilder labels = new StringBuilder();
			for (int i = 0; i < screen.listAdapter.getCount(); i++) {
				labels.append(item(screen, i).getLabel()).append(';');
			}
			// the ISCP group's items that the receiver has; Virtual Wide, which needs hasExpLevel, is not
			assertTrue(labels.toString(), labels.toString().startsWith("Standing Wave;"));
			assertFalse(labels.toString(), labels.toString().contains("Virtual Wide"));
			assertEquals("OFF", item(screen, 0).getLevelText());
			// the row opens the item's setting screen, whose ON sends STW and comes back in the row
			tapRow(screen, "Standing Wave");
			RadioGroup choices = (RadioGroup) AppHarness.next().findViewById(R.id.container_0).findViewById(R.id.radiogroup);
			ScreenJobs.tap(choices.getChildAt(1));
			assertTrue(AppHarness.waitFor(() -> "01".equals(receiver.value("STW")), 5000));
			assertTrue(AppHarness.waitFor(() -> "ON".equals(item(screen, 0).getLevelText()), 5000));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void virtualSbAndHeightOnTheLineReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			SoundExpActivity features = (SoundExpActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "SOUND EXPLORER");
			assertTrue(AppHarness.waitFor(() -> features.listAdapter.getCount() > 0, 5000));
			// opening asks the settings, the Virtual Speakers mode as ?VSP, and sets none (no 0VSB)
			assertTrue(ScreenJobs.receives(receiver, "?VSP"));
			assertTrue(receiver.received().toString(), receiver.received().stream().noneMatch(c -> c.matches("\\d+[A-Z]+")));
			// the Virtual Height row opens its one-row screen, whose ON goes out as VHT; the report moves it
			tapRow(features, "Virtual Height");
			Activity heights = AppHarness.next();
			RadioGroup height = (RadioGroup) heights.findViewById(R.id.container_0).findViewById(R.id.radiogroup);
			ScreenJobs.tap(height.getChildAt(1));
			assertTrue(ScreenJobs.receives(receiver, "1VHT"));
			// the receiver's echo (VHT1) comes first, so its report comes last
			AppHarness.waitFor(() -> false, 500);
			// a report of the receiver's own change: kept, so that the screen's 2 s refresh reads it too
			receiver.set("VHT", "0");
			receiver.send("VHT0");
			assertTrue(AppHarness.waitFor(() -> height.getCheckedRadioButtonId() == R.id.radioitem_0, 5000));
			// the Virtual Speakers row: MANUAL goes out as 1VSP (the mode, not Virtual SB's VSB) and lifts
			// the mask from its fourth row, Virtual SB, which goes out as VSB
			heights.onBackPressed();
			tapRow(features, "Virtual Speakers");
			Activity speakers = AppHarness.next();
			RadioGroup mode = (RadioGroup) speakers.findViewById(R.id.container_0).findViewById(R.id.radiogroup);
			ScreenJobs.tap(mode.getChildAt(1));
			assertTrue(ScreenJobs.receives(receiver, "1VSP"));
			assertEquals("1", receiver.value("VSP"));
			assertTrue(AppHarness.waitFor(() -> !speakers.findViewById(R.id.mask_3).isShown(), 5000));
			RadioGroup sb = (RadioGroup) speakers.findViewById(R.id.container_3).findViewById(R.id.radiogroup);
			AppHarness.waitFor(() -> false, 500);
			int pick = sb.getCheckedRadioButtonId() == R.id.radioitem_1 ? 0 : 1;
			long sent = count(receiver, pick + "VSB");
			ScreenJobs.tap(sb.getChildAt(pick));
			assertTrue(AppHarness.waitFor(() -> count(receiver, pick + "VSB") > sent, 5000));
			receiver.set("VSB", String.valueOf(1 - pick));
			receiver.send("VSB" + (1 - pick));
			assertTrue(AppHarness.waitFor(() -> sb.getCheckedRadioButtonId() == (pick == 0 ? R.id.radioitem_1 : R.id.radioitem_0), 5000));
			assertFalse(receiver.received().toString(), receiver.received().toString().matches(".*ST[YZ].*"));
			// the receiver's VSP0 moves the Virtual Speakers mode back to AUTO
			receiver.set("VSP", "0");
			receiver.send("VSP0");
			assertTrue(AppHarness.waitFor(() -> mode.getCheckedRadioButtonId() == R.id.radioitem_0, 5000));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void physicsPageDrawsAndItsLfeIconOpensTheLfeScreen() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			Activity lfe = lfeByIcon(open());
			assertEquals(SoundSettingLfeActivity.class, lfe.getClass());
			View slider = lfe.findViewById(R.id.seekbar);
			AppHarness.waitFor(() -> false, 300);
			// the thumb stands at the receiver's 0 dB, the right end: dragged to the middle, -4 dB
			drag(slider, slider.getWidth() - 5f, slider.getWidth() / 2f);
			assertTrue(AppHarness.waitFor(() -> "04".equals(receiver.value("LFE")), 5000));
			assertTrue(AppHarness.waitFor(() -> "-4".equals(((TextView) lfe.findViewById(R.id.value)).getText().toString()), 5000));
		} finally {
			receiver.stop();
		}
	}

	@Test
	public void toneScreenShowsTheLineReceiversBassAndTreble() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			// the line dialect's levels: 6 minus the number, bass +2 and treble -3
			receiver.set("BA", "04");
			receiver.set("TR", "09");
			// SOUND EXPLORER's list, its Tone row
			SoundExpActivity screen = open();
			tapRow(screen, "Tone");
			Activity tone = AppHarness.next();
			assertEquals(SoundSettingToneActivity.class, tone.getClass());
			TextView bass = (TextView) tone.findViewById(R.id.value_bass);
			TextView treble = (TextView) tone.findViewById(R.id.value_treble);
			RadioGroup bypass = (RadioGroup) tone.findViewById(R.id.radiogroup);
			// the tone is on (TO1): the ON choice checked, both sliders at the receiver's levels
			assertTrue(AppHarness.waitFor(() -> "2".equals(bass.getText().toString()) && "-3".equals(treble.getText().toString()), 5000));
			assertTrue(AppHarness.waitFor(() -> bypass.getCheckedRadioButtonId() == 1, 5000));
			assertEquals(2, ((SliderView) tone.findViewById(R.id.seekbar_bass)).getValue());
			// the receiver's own report moves the bass
			receiver.send("BA08");
			assertTrue(AppHarness.waitFor(() -> "-2".equals(bass.getText().toString()), 5000));
			// the treble's thumb stands at -3, a quarter along: dragged to the right end, +6, it goes
			// out in the line dialect as 00TR (6 minus the level)
			View trebleSlider = tone.findViewById(R.id.seekbar_treble);
			drag(trebleSlider, trebleSlider.getWidth() / 4f, trebleSlider.getWidth() - 1f);
			assertTrue(ScreenJobs.receives(receiver, "00TR"));
			// BYPASS goes out as the tone off (0TO; BP is zone 3's power) and the report checks it
			ScreenJobs.touch(bypass.getChildAt(0), MotionEvent.ACTION_DOWN, 1, 1);
			ScreenJobs.touch(bypass.getChildAt(0), MotionEvent.ACTION_UP, 1, 1);
			assertTrue(ScreenJobs.receives(receiver, "0TO"));
			assertTrue(AppHarness.waitFor(() -> bypass.getCheckedRadioButtonId() == 0, 5000));
		} finally {
			receiver.stop();
		}
	}

	/** Opens the sound features screen from the portal's SOUND EXPLORER tile, once it lists its items. */
	private static SoundExpActivity open() {
		TransitionBarActivity portal = (TransitionBarActivity) ScreenJobs.launch();
		assertTrue(portal.transitionBackTo(TransitionBarActivity.soundExpBottom) && AppHarness.waitFor(AppHarness::started, 5000));
		SoundExpActivity screen = (SoundExpActivity) AppHarness.next();
		assertTrue(AppHarness.waitFor(() -> screen.listAdapter.getCount() > 0, 5000));
		return screen;
	}

	/**
	 * From the physics page that the features screen opens on: the row [Auto Phase Control Plus,
	 * LFE] pressed until the item page shows it, then its LFE icon tapped; the screen started.
	 */
	private static Activity lfeByIcon(SoundExpActivity screen) {
		SoundExpView view = screen.getPhysicsView();
		AtomicInteger frames = ScreenJobs.surface(view);
		assertTrue(AppHarness.waitFor(() -> frames.get() > 0, 5000));
		assertTrue(view.isPhysicsMode(view.getActiveMode()));
		// the row [Auto Phase Control Plus, LFE]: its icon, pressed and let go as a finger does
		ControllerPart row = null;
		for (Object item : view.items) {
			if (Arrays.asList(((ControllerPart) item).getLayout().getParts()).contains(ControlBase.lfeLevel)) row = (ControllerPart) item;
		}
		// the items fall into place; one is launched again from the top every 2 s, so a press that
		// finds the icon gone is made again
		AppHarness.waitFor(() -> false, 2000);
		for (int i = 0; i < 5 && !view.isItemMode(view.getActiveMode()); i++) {
			Placement icon = row.placementFor(view.getActiveMode());
			ScreenJobs.touch(view, MotionEvent.ACTION_DOWN, icon.x, icon.y);
			ScreenJobs.touch(view, MotionEvent.ACTION_MOVE, icon.x, icon.y);
			ScreenJobs.touch(view, MotionEvent.ACTION_UP, icon.x, icon.y);
			AppHarness.waitFor(() -> view.isItemMode(view.activeMode), 1000);
		}
		assertTrue(view.isItemMode(view.activeMode));
		// the row's LFE icon, once the item screen has laid the row out, tapped, opens the LFE screen
		AppHarness.waitFor(() -> false, 500);
		LayoutGroup group = row.getLayout();
		Placement lfeIcon = group.partPositions[Arrays.asList(group.getParts()).indexOf(ControlBase.lfeLevel)];
		ScreenJobs.touch(view, MotionEvent.ACTION_DOWN, lfeIcon.x, lfeIcon.y);
		ScreenJobs.touch(view, MotionEvent.ACTION_UP, lfeIcon.x, lfeIcon.y);
		assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
		return AppHarness.next();
	}

	private static long count(ReceiverStandIn receiver, String command) {
		return receiver.received().stream().filter(command::equals).count();
	}

	private static ControlBase item(SoundExpActivity screen, int index) {
		return (ControlBase) ((FeatureGroup) screen.listAdapter.getItem(index)).getParts()[0];
	}

	/** A finger's tap on the list row of that label: the list shown (its mode button tapped), scrolled to the row. */
	private static void tapRow(SoundExpActivity screen, String label) {
		View mode = screen.findViewById(R.id.listMode);
		if (!((CompoundButton) mode).isChecked()) ScreenJobs.tap(mode);
		AppHarness.waitFor(() -> false, 300);
		ListView list = (ListView) screen.findViewById(R.id.soundexp_list);
		int row = 0;
		while (!label.equals(item(screen, row).getLabel())) row++;
		if (row < list.getFirstVisiblePosition() || row > list.getLastVisiblePosition()) list.setSelection(row);
		AppHarness.waitFor(() -> false, 300);
		View shown = list.getChildAt(row - list.getFirstVisiblePosition());
		if (shown == null || !shown.isShown()) throw new AssertionError("row not shown: " + label);
		list.performItemClick(shown, row, row);
	}

	private static void tap(View view) {
		ScreenJobs.touch(view, MotionEvent.ACTION_DOWN, 1f, 1f);
		ScreenJobs.touch(view, MotionEvent.ACTION_UP, 1f, 1f);
	}

	private static void drag(View slider, float from, float to) {
		ScreenJobs.drag(slider, from, to, slider.getHeight() / 2f);
	}
}
