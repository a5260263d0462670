package jp.selvedex.avsoft.android.icontrolav.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.actionkey.ActionKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.ecomode.EcoManagerActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.emphasis.EmphasisViewFingerEQ;
import jp.selvedex.avsoft.android.icontrolav.activity.input.InputSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import standin.ReceiverStandIn;

/**
 * Demo mode from the start panel: the simulated receivers drive the portal, with no network at
 * all (no Wi-Fi, no device). The simulated receiver starts in standby: switched on from the
 * Control tile, its report opens the Input Select tile, and an input picked there is answered: the
 * answer marks it, ends the wait and names it in the header. Each tile of both demo receivers
 * (the second picked in Settings › Select Product) and the first's ECO open, and show the
 * demo's answer to a change;
 * Settings › Demo Mode switches a connected receiver's app into demo mode and back.
 */
@RunWith(RobolectricTestRunner.class)
// the start panel's demo first in its process, before a connected receiver's run leaves its session
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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
		ScreenJobs.tap(start.demoButton);
		AlertDialog warning = (AlertDialog) AppHarness.dialog();
		String texts = AppHarness.texts(warning.getWindow().getDecorView());
		assertTrue(texts, texts.contains("Demo mode shows the app with simulated products"));
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHarness.waitFor(AppHarness::started, 30000));
		PortalActivity portal = (PortalActivity) AppHarness.next();

		GuideSlotGroup input = (GuideSlotGroup) TransitionBarActivity.getTopItems().get(1);
		assertFalse(input.isAvailable());

		// every tile of the first demo receiver (and its bar's ECO), then of the second, picked in
		// Select Product (its bar shows no ECO)
		walkTiles(portal, true);
		// Settings from the bar of the screen shown (Control's)
		ScreenJobs.tap(AppHarness.view(ScreenJobs.tile(portal, "CONTROL"), "setting_button"));
		Activity settings = AppHarness.next();
		ScreenJobs.tap(AppHarness.view(settings, "SettingSelectProductCell").findViewById(R.id.ButtonSettingButtonCell));
		ListView products = (ListView) AppHarness.view(AppHarness.next(), "ListViewItemList");
		AppHarness.waitFor(() -> false, 500);
		assertEquals("2013/SC-XXXXX", AppHarness.texts(products.getChildAt(1)).trim());
		products.performItemClick(products.getChildAt(1), 1, 0);
		assertTrue(AppHarness.waitFor(() -> "SC-XXXXX/DEMO1".equals(deviceId()) && CommandManager.getInstance().isConnected(), 10000));
		AppHarness.waitFor(() -> false, 2000);
		walkTiles(portal, false);
	}

	/**
	 * Opens each tile of the demo receiver and makes a change on it: the demo's own answer shows.
	 * Control powers it on (the standby tiles open), steps the volume from its minimum ("---") and
	 * mutes; Input Select marks the input picked and Listening Mode shows the mode picked; the
	 * status lines name the demo's input and count its channels; Control opened again still reads
	 * on; then the other screens (below).
	 */
	private static void walkTiles(PortalActivity portal, boolean eco) {
		Activity control = ScreenJobs.tile(portal, "CONTROL");
		GuideSlotGroup inputTile = (GuideSlotGroup) TransitionBarActivity.getTopItems().get(1);
		boolean[] features = CommandManager.getInstance().getAvrState().status.availableFlags;
		String offered = Arrays.toString(features);
		if (!inputTile.isAvailable()) ScreenJobs.tap(AppHarness.view(control, "CheckBoxPower"));
		assertTrue(AppHarness.waitFor(inputTile::isAvailable, 5000));
		// the power answer is only read: it plays back no AUB frame (AvrControl.setPowerBit's), which
		// would rewrite the sound features that the demo offers
		assertEquals(offered, Arrays.toString(features));
		TextView volume = (TextView) AppHarness.view(control, "TextNowVolume");
		View dial = AppHarness.view(control, "LayoutVolume");
		float x = dial.getWidth() / 2f, y = dial.getHeight() / 2f;
		ScreenJobs.touch(dial, MotionEvent.ACTION_DOWN, x + 100, y);
		for (int i = 1; i <= 6; i++) ScreenJobs.touch(dial, MotionEvent.ACTION_MOVE, x + (float) (100 * Math.cos(i * 0.2)), y + (float) (100 * Math.sin(i * 0.2)));
		AppHarness.waitFor(() -> false, 300);
		ScreenJobs.touch(dial, MotionEvent.ACTION_UP, x, y + 100);
		assertTrue(AppHarness.waitFor(() -> volume.getText().toString().endsWith("dB"), 5000));
		View mute = AppHarness.view(control, "CheckBoxMute");
		boolean muted = mute.isSelected();
		ScreenJobs.tap(mute);
		assertTrue(AppHarness.waitFor(() -> mute.isSelected() != muted, 5000));
		if (eco) ecoAnswers(control);

		// an input picked is answered: the answer marks it, ends the wait at once (the indicator's
		// own time-out is 5 s) and names it in the header
		InputSelectActivity inputSelect = (InputSelectActivity) open(portal, 1);
		ListView inputs = (ListView) AppHarness.view(inputSelect, "ListInputSelect");
		String name = AppHarness.texts(inputs.getAdapter().getView(4, null, inputs)).split("\n")[0];
		inputs.performItemClick(null, 4, 0);
		assertTrue(name, AppHarness.waitFor(() -> inputs.getAdapter().getView(4, null, inputs).findViewById(R.id.ImageViewInputselSelected).getVisibility() == View.VISIBLE, 5000));
		assertTrue(AppHarness.waitFor(() -> !AppHarness.view(inputSelect, "LayoutProgressIndicator").isShown(), 1500));
		assertEquals(name, ((TextView) AppHarness.view(inputSelect, "TextInputSelect")).getText().toString());

		Activity modes = ScreenJobs.tile(portal, "LISTENING MODE");
		ListView list = (ListView) AppHarness.view(modes, "ListViewListeningMode");
		String mode = AppHarness.texts(list.getAdapter().getView(1, null, list)).trim();
		list.performItemClick(null, 1, 0);
		assertTrue(mode, AppHarness.waitFor(() -> mode.equals(((TextView) AppHarness.view(modes, "TextViewListionMode")).getText().toString()), 5000));

		Activity viewer = ScreenJobs.tile(portal, "STATUS VIEWER");
		View status = AppHarness.view(viewer, "receiver_status");
		status.setVisibility(View.VISIBLE);
		// the audio line names the demo's input
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(status).matches("(?s).*\nAudio\n[^-\n]+\n.*"), 5000));
		// the portal's first line counts the output channels of the demo's AST (the 2013 demo's
		// adds the front high pair, counted as height)
		View channels = AppHarness.view(viewer, "portal_line_1");
		String counted = "VSX-XXXXX/DEMO3".equals(deviceId()) ? "7.1 ch" : "7.1.2 ch";
		assertTrue(AppHarness.texts(channels), AppHarness.waitFor(() -> AppHarness.texts(channels).trim().equals(counted), 5000));
		// Control again after the other screens: its refresh keeps the demo's power answer
		View power = AppHarness.view(ScreenJobs.tile(portal, "CONTROL"), "CheckBoxPower");
		AppHarness.waitFor(() -> false, 1000);
		assertTrue(power.isSelected() && inputTile.isAvailable());

		cursorAndScalerAnswer(portal);

		soundScreensAnswer(portal);
	}

	/**
	 * Cursor and AV Scaler. The cursor keys go nowhere in demo (StatusControl answers them itself):
	 * ENTER is tapped and the keys stay. The 2014 demo's AV scaler opens on its video side, unmasked,
	 * with the demo's VST (1080i in and out); an output dragged to goes out as VTC, which the demo
	 * answers, and its next VST draws 1080i again. Video Mode (Control's pop-over) shows only the
	 * demo's converter (OFF); turned ON, the demo answers it, and the screen opened again shows the
	 * rows, the resolution the one set here. The 2013 demo's screen (the FY14 class) offers neither
	 * side: no tab bar, no video side.
	 */
	private static void cursorAndScalerAnswer(PortalActivity portal) {
		Activity cursor = ScreenJobs.tile(portal, "CURSOR");
		assertTrue(String.valueOf(cursor), cursor instanceof ActionKeyActivity);
		ScreenJobs.tap(AppHarness.view(cursor, "LayoutEnter"));
		AppHarness.waitFor(() -> false, 300);
		assertTrue(AppHarness.view(cursor, "LayoutHomeMenu").isShown() && !cursor.isFinishing());
		Activity scaler = ScreenJobs.tile(portal, "AV SCALER");
		AppHarness.waitFor(() -> false, 500);
		assertFalse(scaler.isFinishing());
		if (!"VSX-XXXXX/DEMO3".equals(deviceId())) {
			assertFalse(scaler.findViewById(R.id.LayoutAudioAndVideoTabButton).isShown() || scaler.findViewById(R.id.LayoutVideoScaler).isShown());
			return;
		}
		View out1080i = scaler.findViewById(R.id.VideoTextOutput1080i);
		assertTrue(AppHarness.waitFor(() -> scaler.findViewById(R.id.VideoPointInput1080i).isSelected() && out1080i.isSelected(), 5000));
		assertEquals("", ((TextView) scaler.findViewById(R.id.VideoMessageText)).getText().toString());
		assertFalse(scaler.findViewById(R.id.VideoMaskViewOfMessageViewAndMessageView).isShown());
		View from = scaler.findViewById(R.id.InputArea1080i), to = scaler.findViewById(R.id.OutputArea1080p);
		int[] a = new int[2], b = new int[2];
		from.getLocationInWindow(a);
		to.getLocationInWindow(b);
		View out1080p = scaler.findViewById(R.id.VideoTextOutput1080p);
		ScreenJobs.touch(from, MotionEvent.ACTION_DOWN, from.getWidth() / 2f, from.getHeight() / 2f);
		ScreenJobs.touch(from, MotionEvent.ACTION_MOVE, b[0] - a[0] + to.getWidth() / 2f, b[1] - a[1] + to.getHeight() / 2f);
		assertTrue(out1080p.isSelected() && !out1080i.isSelected());
		ScreenJobs.touch(from, MotionEvent.ACTION_UP, b[0] - a[0] + to.getWidth() / 2f, b[1] - a[1] + to.getHeight() / 2f);
		// the demo answers the VTC (1080p, 6) and, asked again, the same VST
		assertTrue(AppHarness.waitFor(() -> CommandManager.getInstance().getAvrState().status.inputCode == 6, 5000));
		assertTrue(AppHarness.waitFor(() -> out1080i.isSelected() && !out1080p.isSelected(), 6000));
		// Video Mode: the demo's converter is OFF, its VTA hides the other rows; ON is answered, and
		// opened again the converter reads ON and the rows show, the resolution the VTC answer
		Activity control = ScreenJobs.tile(portal, "CONTROL");
		for (int pass = 0; pass < 2; pass++) {
			ScreenJobs.tap(AppHarness.view(control, "ButtonCallPopOver"));
			ScreenJobs.tap(AppHarness.view(control, "ButtonVideoMode"));
			assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
			Activity videoMode = AppHarness.next();
			View converter = AppHarness.view(videoMode, "LayoutVideoConverter");
			RadioButton off = converter.findViewById(R.id.radioitem_0), on = converter.findViewById(R.id.radioitem_1);
			TextView resolution = (TextView) AppHarness.view(videoMode, "TextResolution");
			if (pass == 0) {
				assertTrue(AppHarness.waitFor(() -> off.isChecked() && on.isShown() && !resolution.isShown(), 5000));
				ScreenJobs.tap(on);
			} else {
				assertTrue(AppHarness.waitFor(() -> resolution.isShown() && "1080p".equals(resolution.getText().toString()), 5000));
			}
			assertTrue(AppHarness.waitFor(on::isChecked, 5000));
			AppHarness.waitFor(() -> false, 500);
			assertTrue(on.isChecked());
			videoMode.onBackPressed();
		}
	}

	/**
	 * Balance, Emphasis, Finger EQ and Sound Explorer: a change on each shows the demo's answer.
	 * Balance tilted in ROLL and Emphasis's bass tilted in TILT move the demo's levels (its ILV
	 * answer), and their resets take them back; the finger's curve comes back as the demo's finger
	 * EQ (ATB); Sound Explorer ends its wait (the demo's zone mode, ATA) and lists the features, and
	 * a Sound Retriever pick shows in its row and stays when the screen asks again (ATG).
	 */
	private static void soundScreensAnswer(PortalActivity portal) {
		SensorManager sensors = (SensorManager) AppHarness.context().getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Activity balance = ScreenJobs.tile(portal, "BALANCE");
		assertTrue(AppHarness.waitFor(() -> AppHarness.view(balance, "LayoutProgressIndicator").getVisibility() != View.VISIBLE, 5000));
		ScreenJobs.tap(AppHarness.view(balance, "LayoutTouchScreen"));
		tilt(sensors, 6f, 0f);
		assertTrue(AppHarness.waitFor(() -> levels().center.getLevel() < 0, 5000));
		ScreenJobs.tap(AppHarness.view(balance, "ImageButtonBalanceReset"));
		assertTrue(AppHarness.waitFor(() -> levels().center.getLevel() == 0, 5000));

		Activity emphasis = ScreenJobs.tile(portal, "EMPHASIS");
		assertTrue(AppHarness.waitFor(() -> AppHarness.view(emphasis, "LayoutProgressIndicator").getVisibility() != View.VISIBLE, 5000));
		ScreenJobs.tap(AppHarness.view(emphasis, "LayoutEmphasis"));
		tilt(sensors, 0f, 5f);
		assertTrue(AppHarness.waitFor(() -> levels().subWoofer.getLevel() > 0, 5000));
		ScreenJobs.tap(AppHarness.view(emphasis, "ImageButtonEmphasisReset"));
		assertTrue(AppHarness.waitFor(() -> levels().subWoofer.getLevel() == 0, 5000));

		Activity eq = ScreenJobs.tile(portal, "FINGER EQ");
		assertTrue(AppHarness.waitFor(() -> AppHarness.view(eq, "LayoutProgressIndicator").getVisibility() != View.VISIBLE, 5000));
		EmphasisViewFingerEQ curve = (EmphasisViewFingerEQ) ((ViewGroup) AppHarness.view(eq, "LayoutFingerEQ")).getChildAt(0);
		ScreenJobs.surface(curve);
		// the curve's opening sweep ends (24 frames of 83 ms), then a finger draws high across it
		// (again while the sweep, slower on a loaded machine, still holds the curve)
		AppHarness.waitFor(() -> false, 3000);
		float high = curve.getHeight() * 0.3f;
		assertTrue(AppHarness.waitFor(() -> {
			ScreenJobs.touch(curve, MotionEvent.ACTION_DOWN, 1, high);
			for (int i = 1; i <= 10; i++) ScreenJobs.touch(curve, MotionEvent.ACTION_MOVE, curve.getWidth() * i / 10.5f, high);
			ScreenJobs.touch(curve, MotionEvent.ACTION_UP, curve.getWidth() - 2, high);
			return AppHarness.waitFor(() -> CommandManager.getInstance().getAvrState().status.fingerEqStatus.level_1kHz > 0, 2000);
		}, 10000));

		Activity features = ScreenJobs.tile(portal, "SOUND EXPLORER");
		ListView rows = featureList(features);
		int row = 0;
		while (!AppHarness.texts(rows.getAdapter().getView(row, null, rows)).startsWith("Sound Retriever\n")) row++;
		boolean on = AppHarness.texts(rows.getAdapter().getView(row, null, rows)).endsWith("\nON\n");
		String picked = "Sound Retriever\n" + (on ? "OFF" : "ON") + "\n";
		rows.performItemClick(null, row, 0);
		Activity setting = AppHarness.next();
		RadioGroup retriever = (RadioGroup) AppHarness.view(setting, "container_0").findViewById(R.id.radiogroup);
		ScreenJobs.tap(retriever.getChildAt(on ? 0 : 1));
		// the demo's answer checks the pick and shows in the row, and still after the screen asks
		// again (2 s); Back opens the list at it
		int at = row;
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(rows.getAdapter().getView(at, null, rows)).equals(picked), 5000));
		AppHarness.waitFor(() -> false, 2500);
		assertEquals(on ? R.id.radioitem_0 : R.id.radioitem_1, retriever.getCheckedRadioButtonId());
		ScreenJobs.tap(AppHarness.view(setting, "back_button"));
		ListView again = featureList(AppHarness.next());
		assertEquals(picked, AppHarness.texts(again.getAdapter().getView(at, null, again)));
	}

	/** The features screen's list, once its wait ends (the demo's zone mode answer), in list mode. */
	private static ListView featureList(Activity features) {
		assertTrue(AppHarness.waitFor(() -> AppHarness.view(features, "progressbar").getVisibility() != View.VISIBLE, 5000));
		CompoundButton listMode = (CompoundButton) AppHarness.view(features, "listMode");
		if (!listMode.isChecked()) ScreenJobs.tap(listMode);
		ListView rows = (ListView) AppHarness.view(features, "soundexp_list");
		assertTrue(AppHarness.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 5000));
		return rows;
	}

	/** The demo's levels, as its last ILV answer left them. */
	private static SpeakerOffsets levels() {
		return CommandManager.getInstance().getAvrState().status.balanceStatus.getOffsets();
	}

	/** The phone tipped sideways (x) or forwards (y). */
	private static void tilt(SensorManager sensors, float x, float y) {
		Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {x, y, 8f}).build());
	}

	/**
	 * The bar's ECO opens the ECO screen, where the main zone's auto power down is dragged to its
	 * last level (60min). Opened again (the phone's Back to Control, then its bar's ECO), the
	 * screen's slider, which starts at OFF, moves there on the demo's answer to its query.
	 */
	private static void ecoAnswers(Activity control) {
		ScreenJobs.tap(AppHarness.view(control, "eco_button"));
		assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
		Activity eco = AppHarness.next();
		assertTrue(String.valueOf(eco), eco instanceof EcoManagerActivity);
		SliderView slider = AppHarness.view(eco, "LayoutAutoPowerDownMainZone").findViewById(R.id.Slider);
		ScreenJobs.drag(slider, 1f, slider.getWidth() - 1f, 20f);
		AppHarness.waitFor(() -> false, 500);
		eco.onBackPressed();
		ScreenJobs.tap(AppHarness.view(control, "eco_button"));
		assertTrue(AppHarness.waitFor(AppHarness::started, 5000));
		View zone = AppHarness.view(AppHarness.next(), "LayoutAutoPowerDownMainZone");
		TextView last = zone.findViewById(R.id.TextSliderValue3);
		assertTrue(AppHarness.waitFor(() -> ((SliderView) zone.findViewById(R.id.Slider)).getValue() == 3 && last.isSelected(), 5000));
		assertEquals("60min", last.getText().toString());
	}

	/**
	 * With a receiver connected, Settings › Demo Mode ON (after its warning) lists the demo
	 * receivers in Select Product, which connects the first; back in Settings the radio reads ON,
	 * and OFF leaves demo mode: the real receiver is asked again.
	 */
	@Test
	public void settingsDemoModeOnAndOff() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			Activity portal = ScreenJobs.launch();
			ScreenJobs.tap(AppHarness.view(portal, "setting_button"));
			RadioGroup demo = (RadioGroup) AppHarness.view(AppHarness.next(), "SettingDemoModeCell").findViewById(R.id.radiogroup);
			assertEquals(R.id.radioitem_1, demo.getCheckedRadioButtonId());
			ScreenJobs.tap(demo.findViewById(R.id.radioitem_0));
			((AlertDialog) AppHarness.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertTrue(AppHarness.waitFor(AppHarness::started, 10000));
			ListView products = (ListView) AppHarness.view(AppHarness.next(), "ListViewItemList");
			assertTrue(AppHarness.waitFor(() -> deviceId() != null && deviceId().contains("-XXXXX/DEMO"), 10000));
			String texts = AppHarness.texts(products);
			assertTrue(texts, texts.contains("2014/VSX-XXXXX") && texts.contains("2013/SC-XXXXX") && !texts.contains("STANDIN"));

			// back on the portal, its Settings again
			ScreenJobs.tap(AppHarness.view(portal, "setting_button"));
			RadioGroup again = (RadioGroup) AppHarness.view(AppHarness.next(), "SettingDemoModeCell").findViewById(R.id.radiogroup);
			assertEquals(R.id.radioitem_0, again.getCheckedRadioButtonId());
			int asked = receiver.received().size();
			ScreenJobs.tap(again.findViewById(R.id.radioitem_1));
			assertTrue(AppHarness.waitFor(AppHarness::started, 10000));
			AppHarness.next();
			assertTrue(AppHarness.waitFor(() -> receiver.received().subList(asked, receiver.received().size()).contains("?RGD"), 10000));
			assertFalse(BaseActivity.isOfflineMode());
		} finally {
			receiver.stop();
		}
	}

	/**
	 * Settings › Demo Mode ON, then its warning's Details where no app can show the page: the
	 * warning closes and Settings stays, still out of demo mode.
	 */
	@Test
	public void settingsDemoWarningDetailsWithNoViewer() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			ScreenJobs.tap(AppHarness.view(ScreenJobs.launch(), "setting_button"));
			Activity settings = AppHarness.next();
			RadioGroup demo = (RadioGroup) AppHarness.view(settings, "SettingDemoModeCell").findViewById(R.id.radiogroup);
			ScreenJobs.tap(demo.findViewById(R.id.radioitem_0));
			((AlertDialog) AppHarness.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			AppHarness.waitFor(() -> false, 500);
			assertFalse(settings.isFinishing() || BaseActivity.isOfflineMode());
		} finally {
			receiver.stop();
		}
	}

	private static String deviceId() {
		AvrController avr = CommandManager.getInstance().getCommand(AvrController.class);
		return avr == null ? null : avr.getDeviceId();
	}
}
