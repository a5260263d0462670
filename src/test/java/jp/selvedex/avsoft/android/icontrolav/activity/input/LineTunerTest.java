package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The tuner on the line-dialect receiver: the screen asks for the presets (?TQ), lists the named
 * preset that the receiver answers, and a tap on it selects that preset (A01PR).
 */
@RunWith(RobolectricTestRunner.class)
public class LineTunerTest {
	@Test
	public void presetsListedAndSelected() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			// the user picks TUNER on the input select, the receiver reports it, and a tap on it again opens the tuner
			ListView inputs = (ListView) AppHarness.view(ScreenJobs.openInputTile(ScreenJobs.launch()), "ListInputSelect");
			int row = ScreenJobs.inputRow(inputs, "TUNER");
			inputs.performItemClick(null, row, 0);
			TunerSelectActivity tuner = (TunerSelectActivity) ScreenJobs.openCurrentInput(inputs, row);
			assertTrue(ScreenJobs.receives(receiver, "?TQ"));
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains("JAZZ FM"), 5000));
			ListView presets = (ListView) AppHarness.view(tuner, "ListViewContent");
			ScreenJobs.tap(presets.getChildAt(0).findViewById(jp.selvedex.avsoft.android.icontrolav2014.R.id.ViewCellButton));
			assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "A01PR"));
		} finally {
			receiver.stop();
		}
	}
}
