package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The video mode screen on the line-dialect receiver (the upscaling family the stand-in runs):
 * the rows come from the VT* replies, the resolution text follows the VTC report, a converter
 * choice goes out as VTB, an input report (FN) has the screen ask again and show the new input's
 * resolution, and the resolution and preset screens open from it; on the ISCP receiver the rows
 * that its validity flags name show.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoModeTest {
	@Test
	public void converterAndResolutionFollowTheReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			Activity portal = ScreenJobs.launch();
			assertTrue(portal instanceof PortalActivity);

			// Control's pop-over, then its Video Mode cell
			Activity control = ScreenJobs.tapTile(portal, "regiontop");
			ScreenJobs.tap(AppHarness.view(control, "ButtonCallPopOver"));
			ScreenJobs.tap(AppHarness.view(control, "ButtonVideoMode"));
			Activity screen = AppHarness.next();
			View converter = AppHarness.view(screen, "LayoutVideoConverter");
			RadioButton on = converter.findViewById(R.id.radioitem_1);
			TextView resolution = (TextView) AppHarness.view(screen, "TextResolution");
			assertTrue(AppHarness.waitFor(() -> on.isChecked() && "480p/576p".equals(resolution.getText().toString()), 10000));
			assertTrue(receiver.received().contains("?VTA"));
			assertEquals("Upscaling", ((TextView) AppHarness.view(screen, "LayoutScalingAutoPureLabel")).getText().toString());

			// a resolution code past the receiver's table is dropped: the screen keeps the last one
			RadioButton off = converter.findViewById(R.id.radioitem_0);
			receiver.send("VTC99");
			receiver.send("VTB0");
			assertTrue(AppHarness.waitFor(off::isChecked, 10000));
			assertEquals("480p/576p", resolution.getText().toString());
			// the receiver's own VTC report changes the resolution text
			receiver.send("VTC07");
			assertTrue(AppHarness.waitFor(() -> "1080/24p".equals(resolution.getText().toString()), 10000));

			ScreenJobs.tap(on);
			assertTrue(AppHarness.waitFor(() -> "1".equals(receiver.value("VTB")) && receiver.received().contains("1VTB"), 10000));
			assertTrue(AppHarness.waitFor(on::isChecked, 10000));
			// another input reported (FN04, its resolution 1080i stored): the screen asks again and shows it
			receiver.set("FN", "04");
			receiver.set("VTC", "05");
			long asked = receiver.received().stream().filter("?VTC"::equals).count();
			receiver.send("FN04");
			assertTrue(AppHarness.waitFor(() -> "1080i".equals(resolution.getText().toString()), 10000));
			assertTrue(AppHarness.waitFor(() -> receiver.received().stream().filter("?VTC"::equals).count() > asked, 5000));

			ScreenJobs.tap(AppHarness.view(screen, "ButtonResolution"));
			assertTrue(AppHarness.next() instanceof VideoResolutionActivity);
			ScreenJobs.tap(AppHarness.view(screen, "ButtonVideoPreset"));
			Activity presets = AppHarness.next();
			assertTrue(presets instanceof VideoPresetActivity);
			// the custom preset (the row with the detail button) picked goes out as VTG
			ListView list = (ListView) AppHarness.view(presets, "ListVideoPreset");
			AppHarness.waitFor(() -> list.getAdapter().getCount() > 1, 5000);
			int custom = 0;
			while (list.getAdapter().getView(custom, null, list).findViewById(R.id.ButtonCellDetail).getVisibility() != View.VISIBLE) custom++;
			View row = list.getAdapter().getView(custom, null, list);
			list.performItemClick(row, custom, custom);
			assertTrue(AppHarness.waitFor(() -> receiver.received().contains("4VTG"), 10000));

			// its detail button opens the picture adjust items, each asked of the receiver (VTH-VTQ);
			// sharpness slid to its top goes out as VTM
			ScreenJobs.tap(list.getChildAt(custom - list.getFirstVisiblePosition()).findViewById(R.id.ButtonCellDetail));
			Activity adjust = AppHarness.next();
			assertTrue(adjust instanceof VideoAdjustActivity);
			ListView items = (ListView) AppHarness.view(adjust, "ListVideoAdjust");
			assertTrue(AppHarness.waitFor(() -> items.getAdapter().getCount() > 2 && receiver.received().contains("?VTQ"), 10000));
			View sharpness = items.getAdapter().getView(2, null, items);
			assertEquals("Sharpness", ((TextView) sharpness.findViewById(R.id.TextViewVideoAdjustItem)).getText().toString());
			View slider = sharpness.findViewById(R.id.SliderViewVideoAdjustItem);
			ScreenJobs.touch(slider, MotionEvent.ACTION_DOWN, 1, slider.getHeight() / 2f);
			ScreenJobs.touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() - 1, slider.getHeight() / 2f);
			ScreenJobs.touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - 1, slider.getHeight() / 2f);
			assertTrue(AppHarness.waitFor(() -> "58".equals(receiver.value("VTM")), 10000));
			assertEquals("8", ((TextView) sharpness.findViewById(R.id.TextViewNowViewVideoAdjustItemValue)).getText().toString());
		} finally {
			receiver.stop();
		}
	}

	/**
	 * On the ISCP receiver, opened from Control's pop-over: the validity flags that the app gives
	 * itself (AvrQueryCommands2's fixed VTA, answered locally) show the rows they name, of them the
	 * scaling row, and hide the others; a pick there goes out as RES (CommandManager.setColorMode)
	 * and the row follows the receiver's RES reply (ResHandler, video parameter 1).
	 */
	@Test
	public void rowsShowOnIscp() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			Activity control = ScreenJobs.tapTile(ScreenJobs.launch(), "regiontop");
			ScreenJobs.tap(AppHarness.view(control, "ButtonCallPopOver"));
			ScreenJobs.tap(AppHarness.view(control, "ButtonVideoMode"));
			Activity screen = AppHarness.next();
			assertTrue(screen instanceof VideoModeActivity);
			View scaling = AppHarness.view(screen, "LayoutScalingAutoPure");
			assertTrue(AppHarness.waitFor(scaling::isShown, 10000));
			assertFalse(AppHarness.view(screen, "LayoutVideoConverter").isShown());
			// the receiver's RES reply (01, PURE) marks the row; AUTO goes out as RES00 and no
			// other setting's frame (it went out as zone 3's balance, BL3, then as nothing)
			RadioButton auto = scaling.findViewById(R.id.radioitem_0);
			RadioButton pure = scaling.findViewById(R.id.radioitem_1);
			assertTrue(AppHarness.waitFor(pure::isChecked, 10000));
			int sent = receiver.received().size();
			ScreenJobs.tap(auto);
			assertTrue(AppHarness.waitFor(() -> "00".equals(receiver.value("RES")), 5000));
			assertEquals(List.of("RES00"), receiver.received().subList(sent, receiver.received().size()).stream().filter(frame -> !frame.endsWith("QSTN")).collect(Collectors.toList()));
			// and the row follows the receiver's own RES report
			receiver.send("RES01");
			assertTrue(AppHarness.waitFor(() -> pure.isChecked() && !auto.isChecked(), 10000));
		} finally {
			receiver.stop();
		}
	}
}
