package jp.selvedex.avsoft.android.icontrolav;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.ReceiverStandIn;

/**
 * Runs the app as a phone on the LAN would: Wi-Fi connected, the devices saved as the app's own
 * manual-IP setting writes them, and each activity that the app starts built in turn.
 */
public final class AppHarness {
	private AppHarness() {
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	public static void wifiConnected() {
		ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(manager).setActiveNetworkInfo(wifi);
	}

	/** One saved category (0 AVR, 1 BDP) with the manual IP of the stand-in (127.0.0.1 unless -Dstandin.host) and the MAC address of the device it plays, as saveCategories writes it. */
	public static String category(int number, boolean enabled, String code, int port, boolean iscp) {
		return "<CategoryInfo number=\"" + number + "\"><Validity>" + (enabled ? 1 : 0) + "</Validity>"
				+ "<SettingAddress>MANUAL</SettingAddress><ManualIp><ModelName></ModelName>"
				+ "<IpAddress>" + ReceiverStandIn.HOST + "</IpAddress><MacAddress>" + ReceiverStandIn.mac(iscp ? ReceiverStandIn.Mode.ISCP : "BC".equals(code) ? ReceiverStandIn.Mode.BDP : ReceiverStandIn.Mode.LINE).replaceAll("(..)(?!$)", "$1:") + "</MacAddress><Device>" + code
				+ "</Device><PortNumber>" + port + "</PortNumber><SubDeviceId>0</SubDeviceId><OnkyoModel>"
				+ (iscp ? 1 : 0) + "</OnkyoModel></ManualIp></CategoryInfo>";
	}

	public static void saveCategories(String... categories) {
		context().getSharedPreferences("CATEGORY", 0).edit()
				.putString("CATEGORY_INFO_XML", "<SaveCategoryInfo>" + String.join("", categories) + "</SaveCategoryInfo>")
				.commit();
	}

	/** Starts the receiver stand-in, waiting while another run on this machine holds its ports. */
	public static ReceiverStandIn standIn(ReceiverStandIn.Mode mode, int tcpPort, int httpPort, int ssdpPort) throws IOException {
		for (int i = 0;; i++) {
			try {
				return ReceiverStandIn.start(mode, tcpPort, httpPort, ssdpPort);
			} catch (BindException e) {
				if (i == 120) throw e;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException stop) {
					throw e;
				}
			}
		}
	}

	/** Runs the main looper, with the app's network threads going on, until done or the time is up. */
	public static boolean waitFor(BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (done.getAsBoolean()) return true;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return false;
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Whether the app has started an activity that is not built yet. */
	public static boolean started() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
	}

	/** Builds the activity that the app started last (the earlier ones are passed over), or null. */
	@SuppressWarnings("unchecked")
	public static Activity next() {
		// The shadow hands the started intents back latest first.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		if (intent == null || intent.getComponent() == null) return null;
		try {
			return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A view by id name ("ButtonSelectOK", or "android:button1" for a dialog's button) in the dialog showing, else in the activity. */
	public static View view(Activity activity, String idName) {
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		Dialog dialog = dialog();
		View view = dialog != null ? dialog.findViewById(id) : null;
		return view != null ? view : activity.findViewById(id);
	}

	/** The dialog showing, or null. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The texts that the screen shows, one a line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
		}
	}

	public static void screenshot(Activity activity, File png) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
