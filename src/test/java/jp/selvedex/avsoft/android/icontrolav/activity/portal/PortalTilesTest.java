package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.ecomode.EcoManagerActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.InputSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ReceiverStandIn;

/**
 * The portal of the ISCP receiver: each tile of its two pagers opens its screen, built whole
 * (layout, views, resources), and the input screen opens pushcon; the portal and the screen that a
 * tile opens show the transition bar, whose Settings and ECO buttons open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalTilesTest {
	/** Opens a tile as a tap on the pager's centre page does, and builds the screen that it starts. */
	private static Activity open(GuideSlotGroup tile) {
		PortalActivity portal = (PortalActivity) ScreenJobs.launch();
		assertTrue(tile.getName(), portal.transitionBackTo(tile) && AppHarness.waitFor(AppHarness::started, 5000));
		Activity screen = AppHarness.next();
		AppHarness.waitFor(() -> false, 500);
		assertFalse(tile.getName(), screen.isFinishing());
		return screen;
	}

	/** Taps a button of the bar as a user can (it is shown) and builds the screen that it opens. */
	private static Activity tapBar(Activity screen, String button) {
		View view = AppHarness.view(screen, button);
		assertTrue(button, view.isShown() && view.getGlobalVisibleRect(new Rect()));
		ScreenJobs.tap(view);
		assertTrue(button, AppHarness.waitFor(AppHarness::started, 5000));
		return AppHarness.next();
	}

	@Test
	public void everyTileOpensItsScreen() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			// a tap on the top pager's centre page opens its tile, Control
			Activity portal = ScreenJobs.launch();
			assertTrue(AppHarness.view(portal, "transitionbar").isShown());
			View top = AppHarness.view(portal, "regiontop");
			ScreenJobs.touch(top, MotionEvent.ACTION_DOWN, top.getWidth() / 2f, top.getHeight() / 2f);
			ScreenJobs.touch(top, MotionEvent.ACTION_UP, top.getWidth() / 2f, top.getHeight() / 2f);
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			Activity control = AppHarness.next();
			assertTrue(control instanceof ControlActivity);
			// its bar's Settings and ECO buttons, as shown, open Settings and the ECO screen
			assertTrue(tapBar(control, "setting_button") instanceof SettingActivity);
			assertTrue(tapBar(control, "eco_button") instanceof EcoManagerActivity);
			List<String> opened = new ArrayList<>();
			List<Object> tiles = new ArrayList<>();
			TransitionBarActivity.getTopItems().forEach(tiles::add);
			TransitionBarActivity.getBottomItems().forEach(tiles::add);
			for (Object tile : tiles) {
				Activity screen = open((GuideSlotGroup) tile);
				opened.add(screen.getClass().getSimpleName());
				if (screen instanceof InputSelectActivity) {
					ScreenJobs.tap(AppHarness.view(screen, "ButtonPushCon"));
					assertEquals("jp.selvedex.avsoft.android.pushcon.PushConActivity",
							shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
				}
			}
			assertEquals("[ControlActivity, InputSelectActivity, ListeningModeOnkActivity, ActionKeyActivity, StatusActivity, "
					+ "AVscaleActivity, EmphasisActivity, BalanceActivity, FingerEqActivity, SoundExpActivity]", opened.toString());
		} finally {
			receiver.stop();
		}
	}
}
