package jp.selvedex.avsoft.android.icontrolav.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.InputSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Demo mode from the start panel: the simulated receivers drive the portal, with no network at
 * all (no Wi-Fi, no device). The simulated receiver starts in standby: switched on from the
 * Control tile, its report opens the Input Select tile, and an input picked there is answered: the
 * answer marks it, ends the wait and names it in the header.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {
	/** Opens the portal's tile and builds the screen that it starts. */
	private static Activity open(PortalActivity portal, int tile) {
		assertTrue(portal.transitionBackTo((GuideSlotGroup) TransitionBarActivity.getTopItems().get(tile)));
		assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
		return AppHarness.next();
	}

	@Test
	public void demoFromStartPanelWarnsThenShowsPortal() {
		StartingActivity start = AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
		start.demoButton.performClick();
		AlertDialog warning = (AlertDialog) AppHarness.dialog();
		String texts = AppHarness.texts(warning.getWindow().getDecorView());
		assertTrue(texts, texts.contains("Demo mode shows the app with simulated products"));
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHarness.waitFor(AppHarness::started, 30000));
		PortalActivity portal = (PortalActivity) AppHarness.next();

		GuideSlotGroup input = (GuideSlotGroup) TransitionBarActivity.getTopItems().get(1);
		assertFalse(input.isAvailable());
		AppHarness.view(open(portal, 0), "CheckBoxPower").performClick();
		assertTrue(AppHarness.waitFor(input::isAvailable, 5000));

		InputSelectActivity inputSelect = (InputSelectActivity) open(portal, 1);
		ListView list = (ListView) AppHarness.view(inputSelect, "ListInputSelect");
		list.performItemClick(null, 4, 0);
		assertTrue(AppHarness.waitFor(() -> {
			View tuner = list.getAdapter().getView(4, null, list);
			return AppHarness.texts(tuner).startsWith("TUNER")
					&& tuner.findViewById(R.id.ImageViewInputselSelected).getVisibility() == View.VISIBLE;
		}, 5000));
		// the answer ends the wait at once (the indicator's own time-out is 5 s), and the header
		// names the input
		assertTrue(AppHarness.waitFor(() -> !AppHarness.view(inputSelect, "LayoutProgressIndicator").isShown(), 1500));
		assertEquals("TUNER", ((TextView) AppHarness.view(inputSelect, "TextInputSelect")).getText().toString());
	}
}
