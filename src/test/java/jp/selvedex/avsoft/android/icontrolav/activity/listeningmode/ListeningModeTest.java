package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * Listening mode on the ISCP receiver stand-in: the list holds the modes of the receiver's NRI, a
 * mode picked is sent as LMD and the receiver's report names it on the screen, an N/A report leaves
 * it; the line family's screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningModeTest {
	@Test
	public void pickedModeIsSentAndReportedBack() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			assertTrue(ScreenJobs.launch() instanceof PortalActivity);
			ListeningModeOnkActivity modes = AppHarness.start(ListeningModeOnkActivity.class, new Intent());
			ListView list = (ListView) AppHarness.view(modes, "ListViewListeningMode");
			shadowOf(list).populateItems();
			assertEquals("STEREO\nDIRECT\n", AppHarness.texts(list));

			shadowOf(list).performItemClick(1);
			TextView title = (TextView) AppHarness.view(modes, "TextViewListionMode");
			assertTrue(AppHarness.waitFor(() -> title.getText().toString().equals("DIRECT"), 5000));
			assertTrue(receiver.received().contains("LMD01"));

			receiver.send("LMDN/A");
			AppHarness.waitFor(() -> false, 500);
			assertEquals("DIRECT", title.getText().toString());

			String other = AppHarness.texts(AppHarness.start(ListeningModeActivity.class, new Intent()).getWindow().getDecorView());
			assertTrue(other, other.contains("Optimum") && other.contains("Direct") && other.contains("Other"));
		} finally {
			receiver.stop();
		}
	}
}
