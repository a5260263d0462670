package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The DAB tuner on the ISCP receiver: the station (DSN) and preset (PRS) it reports show, the next
 * preset and a preset picked from the list (as many as the receiver's NRI holds) reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class DabTunerTest {
	@Test
	public void stationAndPresets() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			ScreenJobs.launch();
			// the receiver reports its input: DAB
			receiver.set("SLI", "33");
			receiver.send("SLI33");
			AppHarness.waitFor(() -> false, 1000);
			OnkDabTunerSelectActivity dab = AppHarness.start(OnkDabTunerSelectActivity.class, new Intent());
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(dab.getWindow().getDecorView()).contains("Radio One\n1\n"), 5000));
			AppHarness.view(dab, "preset_up_button").performClick();
			assertTrue(ScreenJobs.receives(receiver, "PRSUP"));
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(dab.getWindow().getDecorView()).contains("Radio One\n2\n"), 5000));
			AppHarness.view(dab, "memory_button").performClick();
			ListView presets = (ListView) AppHarness.view(dab, "preset_list");
			assertEquals(40, presets.getCount());
			presets.performItemClick(null, 2, 2);
			assertTrue(ScreenJobs.receives(receiver, "PRM03"));
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(dab.getWindow().getDecorView()).contains("Radio One\n3\n"), 5000));
		} finally {
			receiver.stop();
		}
	}
}
