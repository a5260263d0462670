package jp.selvedex.avsoft.android.icontrolav.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A first start, with no device saved, lets the user choose the devices (a JVM of its own: the
 * app keeps its devices in statics).
 */
@RunWith(RobolectricTestRunner.class)
public class StartPanelTest {
	@Test
	public void firstStartShowsSelectionPanelAndOkNeedsABox() {
		AppHarness.wifiConnected();
		StartingActivity start = AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
		AppHarness.waitFor(() -> false, 500);
		assertEquals(View.VISIBLE, AppHarness.view(start, "FrameLytSelStartPanel").getVisibility());
		assertFalse(start.avrCheck.isChecked() || start.bdpCheck.isChecked());
		assertFalse(start.okButton.isEnabled());
		// ticking a box enables OK; with neither ticked it is off again and the panel stays
		AppHarness.view(start, "TextAVR").performClick();
		assertTrue(start.okButton.isEnabled());
		AppHarness.view(start, "TextAVR").performClick();
		assertFalse(start.okButton.isEnabled());
		AppHarness.waitFor(() -> false, 500);
		assertNull(AppHarness.next());
		assertEquals(View.VISIBLE, AppHarness.view(start, "FrameLytSelStartPanel").getVisibility());
	}
}
