package jp.selvedex.avsoft.android.icontrolav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.io.File;

import jp.selvedex.avsoft.android.icontrolav.activity.start.StartingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.ReceiverStandIn;

/**
 * The app's start in its host, for a person to try (not a test of its own: its name keeps it out
 * of the test run). It starts the receiver stand-in on this machine, saves it as the app's
 * manual-IP device, launches the manifest's LAUNCHER activity and follows the screens that the
 * app opens, then prints the texts of the screen and saves a screenshot.
 * mvn -q test -Dtest=AppStart -Dstart.mode=iscp|line|bdp|none [-Dstart.tap=id,id...] [-Dstart.png=target/start.png]
 * [-Dstandin.model=FY13] (the line receiver's model class, line-keys.txt)
 * (a tap names a view id of the screen or of the dialog showing: ButtonSelectDemo, android:button1)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		String mode = System.getProperty("start.mode", "iscp");
		ReceiverStandIn device = null;
		if (mode.equals("iscp")) {
			device = AppHarness.standIn(ReceiverStandIn.Mode.ISCP, 60128, 8080, 0);
			AppHarness.saveCategories(AppHarness.category(0, true, "BB", 60128, true), AppHarness.category(1, false, "BC", 8102, false));
		} else if (mode.equals("line")) {
			device = AppHarness.standIn(ReceiverStandIn.Mode.LINE, 8102, 8080, 0);
			AppHarness.saveCategories(AppHarness.category(0, true, device.deviceCode(), 8102, false), AppHarness.category(1, false, "BC", 8102, false));
		} else if (mode.equals("bdp")) {
			device = AppHarness.standIn(ReceiverStandIn.Mode.BDP, 8102, 38400, 0);
			AppHarness.saveCategories(AppHarness.category(0, false, "BB", 60128, true), AppHarness.category(1, true, "BC", 8102, false));
		}
		AppHarness.wifiConnected();
		try {
			Activity screen = AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
			screen = follow(screen);
			for (String tap : System.getProperty("start.tap", "").split(",")) {
				if (tap.isEmpty()) continue;
				View view = AppHarness.view(screen, tap);
				if (view == null) {
					System.out.println("no view " + tap + " on " + screen.getClass().getSimpleName());
					break;
				}
				view.performClick();
				screen = follow(screen);
			}
			System.out.println("== " + screen.getClass().getName());
			System.out.print(AppHarness.texts(screen.getWindow().getDecorView()));
			if (AppHarness.dialog() != null) {
				System.out.println("-- dialog");
				System.out.print(AppHarness.texts(AppHarness.dialog().getWindow().getDecorView()));
			}
			File png = new File(System.getProperty("start.png", "target/start.png"));
			AppHarness.screenshot(screen, png);
			System.out.println("screenshot: " + png.getAbsolutePath());
			if (device != null) System.out.println("the stand-in received: " + device.received());
		} finally {
			if (device != null) device.stop();
		}
	}

	/** Lets the app work until it opens a screen or shows a dialog, and builds each screen that it opens. */
	private static Activity follow(Activity screen) {
		for (int i = 0; i < 10; i++) {
			Dialog shown = ShadowDialog.getLatestDialog();
			AppHarness.waitFor(() -> AppHarness.started() || ShadowDialog.getLatestDialog() != shown, 10000);
			Activity next = AppHarness.next();
			if (next == null) return screen;
			screen = next;
		}
		return screen;
	}
}
