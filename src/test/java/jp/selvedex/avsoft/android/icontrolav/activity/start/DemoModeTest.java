package jp.selvedex.avsoft.android.icontrolav.activity.start;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Demo mode from the start panel: the simulated receivers drive the portal, with no network at
 * all (no Wi-Fi, no device).
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {
	@Test
	public void demoFromStartPanelWarnsThenShowsPortal() {
		StartingActivity start = AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
		start.demoButton.performClick();
		AlertDialog warning = (AlertDialog) AppHarness.dialog();
		String texts = AppHarness.texts(warning.getWindow().getDecorView());
		assertTrue(texts, texts.contains("Demo mode shows the app with simulated products"));
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHarness.waitFor(AppHarness::started, 30000));
		assertTrue(AppHarness.next() instanceof PortalActivity);
	}
}
