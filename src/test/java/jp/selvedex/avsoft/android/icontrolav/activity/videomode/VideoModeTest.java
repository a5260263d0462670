package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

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
 * the rows come from the VT* replies, a converter choice goes out as VTB, and the resolution and
 * preset screens open from it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoModeTest {
	@Test
	public void converterAndResolutionFollowTheReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			assertTrue(ScreenJobs.launch() instanceof PortalActivity);

			Activity screen = AppHarness.start(VideoModeActivity.class, new Intent());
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

			on.performClick();
			assertTrue(AppHarness.waitFor(() -> "1".equals(receiver.value("VTB")) && receiver.received().contains("1VTB"), 10000));
			assertTrue(AppHarness.waitFor(on::isChecked, 10000));

			AppHarness.view(screen, "ButtonResolution").performClick();
			assertTrue(AppHarness.next() instanceof VideoResolutionActivity);
			AppHarness.view(screen, "ButtonVideoPreset").performClick();
			Activity presets = AppHarness.next();
			assertTrue(presets instanceof VideoPresetActivity);
			// a preset picked from the list goes out as VTG
			ListView list = (ListView) AppHarness.view(presets, "ListVideoPreset");
			AppHarness.waitFor(() -> list.getAdapter().getCount() > 1, 5000);
			list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
			assertTrue(AppHarness.waitFor(() -> receiver.received().stream().anyMatch(c -> c.endsWith("VTG") && !c.startsWith("?")), 10000));
		} finally {
			receiver.stop();
		}
	}
}
