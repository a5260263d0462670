package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The DAB tuner on the ISCP receiver, opened by a tap on DAB once the input select shows it picked
 * (SLI33): the station (DSN) and preset (PRS) it reports show, the next preset and a preset picked
 * from the list (as many as the receiver's NRI holds) reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class DabTunerTest {
	@Test
	public void stationAndPresets() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			// DAB picked on the input select (SLI33), the receiver's report marks it, and a tap on
			// it again opens the DAB tuner
			InputSelectActivity input = (InputSelectActivity) ScreenJobs.openInputTile(ScreenJobs.launch());
			ListView list = (ListView) AppHarness.view(input, "ListInputSelect");
			int row = ScreenJobs.inputRow(list, "DAB");
			list.performItemClick(null, row, 0);
			assertTrue(ScreenJobs.receives(receiver, "SLI33"));
			assertTrue(AppHarness.waitFor(() -> list.getAdapter().getView(row, null, list)
					.findViewById(R.id.ImageViewInputselSelected).getVisibility() == View.VISIBLE, 5000));
			list.performItemClick(null, row, 0);
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			Activity opened = AppHarness.next();
			assertEquals(OnkDabTunerSelectActivity.class, opened.getClass());
			OnkDabTunerSelectActivity tuner = (OnkDabTunerSelectActivity) opened;
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains("Radio One\n1\n"), 5000));
			ScreenJobs.tap(AppHarness.view(tuner, "preset_up_button"));
			assertTrue(ScreenJobs.receives(receiver, "PRSUP"));
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains("Radio One\n2\n"), 5000));
			ScreenJobs.tap(AppHarness.view(tuner, "memory_button"));
			ListView presets = (ListView) AppHarness.view(tuner, "preset_list");
			assertEquals(40, presets.getCount());
			presets.performItemClick(null, 2, 2);
			assertTrue(ScreenJobs.receives(receiver, "PRM03"));
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains("Radio One\n3\n"), 5000));
		} finally {
			receiver.stop();
		}
	}
}
