package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.NumberPicker;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The FM tuner on the ISCP receiver: tuning up, the next preset (named in the receiver's NRI
 * preset list), a frequency keyed in (a leading digit out of the band refused) and a preset
 * stored from the memory picker reach the receiver, and what it reports shows on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TunerJobTest {
	@Test
	public void tuneUpPresetsAndDirectEntry() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			Activity portal = ScreenJobs.launch();
			assertTrue(portal instanceof PortalActivity);
			// the user picks TUNER on the input select (SLI24), the receiver reports its input, the
			// FM tuner, and a tap on it again opens the tuner
			ListView inputs = (ListView) AppHarness.view(ScreenJobs.openInputTile(portal), "ListInputSelect");
			int row = ScreenJobs.inputRow(inputs, "TUNER");
			inputs.performItemClick(null, row, 0);
			OnkTunerSelectActivity tuner = (OnkTunerSelectActivity) ScreenJobs.openCurrentInput(inputs, row);
			ScreenJobs.tap(AppHarness.view(tuner, "tuning_up_button"));
			assertTrue(ScreenJobs.receives(receiver, "TUNUP"));
			ScreenJobs.tap(AppHarness.view(tuner, "preset_up_button"));
			assertTrue(ScreenJobs.receives(receiver, "PRSUP"));
			// the receiver answers PRS02, the NRI's preset 2 "Jazz"
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains(" 2 Jazz\n"), 5000));
			// the receiver reports preset 5, "Rock", beyond the NRI's two, and tunes to it
			receiver.send("sPSPS005BDFM FQ98100NMRock");
			receiver.send("PRS05");
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains(" 5 Rock\n"), 5000));

			ScreenJobs.tap(AppHarness.view(tuner, "direct_tuning_button"));
			assertFalse(AppHarness.view(tuner, "num_3_button").isEnabled()); // no FM frequency starts with 3
			for (String digit : new String[] {"9", "8", "1"}) ScreenJobs.tap(AppHarness.view(tuner, "num_" + digit + "_button"));
			assertTrue(ScreenJobs.receives(receiver, "TUN09810"));
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains("98.1\nMHz\n"), 5000));

			ScreenJobs.tap(AppHarness.view(tuner, "memory_button"));
			((NumberPicker) AppHarness.view(tuner, "number_picker")).setValue(3);
			ScreenJobs.tap(AppHarness.view(tuner, "set_button"));
			assertTrue(ScreenJobs.receives(receiver, "PRM03"));
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).contains(" 3\n"), 5000));

			// the AM band (the NRI's selector 25): the receiver reports it and a frequency in kHz
			receiver.set("SLI", "25");
			receiver.set("TUN", "00999");
			receiver.send("SLI25");
			receiver.send("TUN00999");
			assertTrue(AppHarness.waitFor(() -> AppHarness.texts(tuner.getWindow().getDecorView()).startsWith("INPUT\nAM\n999\nKHz\n"), 5000));
		} finally {
			receiver.stop();
		}
	}
}
