package jp.selvedex.avsoft.android.icontrolav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.start.StartingActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import standin.ReceiverStandIn;

/**
 * The screens' jobs start as the app does: a device stand-in saved as the manual-IP device, the
 * start screen, and the screen that it opens.
 */
public final class ScreenJobs {
	private ScreenJobs() {
	}

	/** Starts the stand-in on the app's ports and saves it as the one enabled device (with the device code of its model class). */
	public static ReceiverStandIn device(ReceiverStandIn.Mode mode) throws IOException {
		boolean bdp = mode == ReceiverStandIn.Mode.BDP;
		int tcp = mode == ReceiverStandIn.Mode.ISCP ? 60128 : 8102;
		ReceiverStandIn device = AppHarness.standIn(mode, tcp, bdp ? 38400 : 8080, 0);
		AppHarness.saveCategories(AppHarness.category(0, !bdp, bdp ? "BB" : device.deviceCode(), bdp ? 60128 : tcp, mode == ReceiverStandIn.Mode.ISCP),
				AppHarness.category(1, bdp, "BC", 8102, false));
		AppHarness.wifiConnected();
		return device;
	}

	/**
	 * As device(mode), the line receiver answering as the model class named (the setting
	 * standin.model: line-keys.txt's model lines, "FY13", "FY13 RegM").
	 */
	public static ReceiverStandIn device(ReceiverStandIn.Mode mode, String model) throws IOException {
		String setting = System.getProperty(ReceiverStandIn.MODEL);
		System.setProperty(ReceiverStandIn.MODEL, model);
		try {
			return device(mode);
		} finally {
			if (setting == null) System.clearProperty(ReceiverStandIn.MODEL);
			else System.setProperty(ReceiverStandIn.MODEL, setting);
		}
	}

	/** Opens the portal's tile of that name as a tap on its pager's centre page does, and builds the screen that it starts. */
	public static Activity tile(TransitionBarActivity portal, String name) {
		List<Object> tiles = new ArrayList<>();
		TransitionBarActivity.getTopItems().forEach(tiles::add);
		TransitionBarActivity.getBottomItems().forEach(tiles::add);
		for (Object tile : tiles) {
			if (((GuideSlotGroup) tile).getName().equals(name)) {
				if (!portal.transitionBackTo((GuideSlotGroup) tile) || !AppHarness.waitFor(AppHarness::started, 5000)) return null;
				return AppHarness.next();
			}
		}
		return null;
	}

	/** Launches the start screen and builds the screen that it opens (the portal, or the BD keys). */
	public static Activity launch() {
		// the phone has the accelerometer that the tilt screens (balance, sound features) read
		SensorManager sensors = (SensorManager) AppHarness.context().getSystemService(Context.SENSOR_SERVICE);
		Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
		AppHarness.waitFor(AppHarness::started, 30000);
		Activity screen = AppHarness.next();
		AppHarness.waitFor(() -> false, 500);
		return screen;
	}

	/**
	 * Opens the portal's Input Select tile as a finger does: taps on the top pager's page right of
	 * the centre bring the tiles round until the pager's label names it, and a tap on the centre
	 * opens it; builds the screen.
	 */
	public static Activity openInputTile(Activity portal) {
		View top = AppHarness.view(portal, "regiontop");
		for (int i = 0; i < 3 && !AppHarness.texts(portal.getWindow().getDecorView()).startsWith("Input Control\n"); i++) {
			touch(top, MotionEvent.ACTION_DOWN, top.getWidth() * 0.88f, top.getHeight() / 2f);
			touch(top, MotionEvent.ACTION_UP, top.getWidth() * 0.88f, top.getHeight() / 2f);
			AppHarness.waitFor(() -> false, 1500);
		}
		Activity screen = tapTile(portal, "regiontop");
		AppHarness.waitFor(() -> false, 500);
		return screen;
	}

	/** A tap on the centre page of one of the portal's pagers (regiontop, regionbot): the screen of its tile, built. */
	public static Activity tapTile(Activity portal, String pager) {
		View region = AppHarness.view(portal, pager);
		touch(region, MotionEvent.ACTION_DOWN, region.getWidth() / 2f, region.getHeight() / 2f);
		touch(region, MotionEvent.ACTION_UP, region.getWidth() / 2f, region.getHeight() / 2f);
		AppHarness.waitFor(AppHarness::started, 5000);
		return AppHarness.next();
	}

	/** A tap that a person can make: on a view that is shown and enabled (else an AssertionError). */
	public static void tap(View view) {
		if (!view.isShown() || !view.isEnabled()) throw new AssertionError("not shown or not enabled: " + view);
		view.performClick();
	}

	/** Waits until the device has received the command; true if it has. */
	public static boolean receives(ReceiverStandIn device, String command) {
		return AppHarness.waitFor(() -> device.received().contains(command), 5000);
	}

	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Presses at fromX, moves to toX and lets go there, at the height y (a slider's drag). */
	public static void drag(View view, float fromX, float toX, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
	}

	/** The row of Input Select's list whose input name reads label. */
	public static int inputRow(ListView inputs, String label) {
		for (int i = 0; i < inputs.getAdapter().getCount(); i++) {
			View cell = inputs.getAdapter().getView(i, null, inputs);
			if (label.equals(((TextView) cell.findViewById(R.id.TextViewInputselParts)).getText().toString())) return i;
		}
		throw new AssertionError(label);
	}

	/** Taps Input Select's row once the receiver's report marks it current: the screen that it opens, built. */
	public static Activity openCurrentInput(ListView inputs, int row) {
		AppHarness.waitFor(() -> inputs.getAdapter().getView(row, null, inputs).findViewById(R.id.ImageViewInputselSelected).getVisibility() == View.VISIBLE, 5000);
		inputs.performItemClick(null, row, 0);
		AppHarness.waitFor(AppHarness::started, 5000);
		return AppHarness.next();
	}

	/**
	 * Hands the view the phone's surface, a canvas on a bitmap (Robolectric's SurfaceView has
	 * none); the count of the frames posted to it.
	 */
	public static AtomicInteger surface(SurfaceView view) {
		AtomicInteger frames = new AtomicInteger();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		ShadowSurfaceView shadow = Shadow.extract(view);
		ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(bitmap);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				frames.incrementAndGet();
			}
		};
		for (SurfaceHolder.Callback callback : shadow.getFakeSurfaceHolder().getCallbacks()) holder.addCallback(callback);
		ReflectionHelpers.setField(shadow, "fakeSurfaceHolder", holder);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
		holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
		return frames;
	}
}
