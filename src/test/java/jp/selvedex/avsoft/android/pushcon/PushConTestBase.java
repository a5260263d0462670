package jp.selvedex.avsoft.android.pushcon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import jp.selvedex.avsoft.android.R;

/**
 * Puts the phone's music in place (TestMediaStore) and opens the player as InputSelectActivity
 * does: the VIEW_PU intent on PushConActivity, which binds PushConService.
 */
@Config(shadows = { PushConTestBase.RealTabHost.class, PushConTestBase.RealTabSpec.class, PushConTestBase.ChildActivity.class })
public abstract class PushConTestBase {

	/** Robolectric's own TabHost shadows start no tab activity; these leave TabHost real. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * Robolectric's Activity shadow keeps its own parent and finishes no child through it; the tab
	 * children need both as Android does them.
	 */
	@Implements(Activity.class)
	public static class ChildActivity extends ShadowActivity {
		@RealObject
		Activity activity;

		@Implementation
		@Override
		protected Activity getParent() {
			return ReflectionHelpers.getField(activity, "mParent");
		}

		@Implementation
		@Override
		protected void finish() {
			super.finish();
			if (getParent() != null) {
				getParent().finishFromChild(activity);
			}
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Application app;
	TestMediaStore store;
	PushConService service;
	PushConActivity main;
	long yesterday, tomorrow, sunrise;

	@Before
	public void openPlayer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		store = Robolectric.setupContentProvider(TestMediaStore.class, "media");
		yesterday = store.addSong(folder.getRoot(), "Yesterday", "Band A", 1, "First Album", 10, 2);
		tomorrow = store.addSong(folder.getRoot(), "Tomorrow", "Band A", 1, "First Album", 10, 1);
		sunrise = store.addSong(folder.getRoot(), "Sunrise", "Band B", 2, "Second Album", 20, 1);

		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, PushConActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

		allowLocalActivities();
		service = Robolectric.buildService(PushConService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushConService.class), service.onBind(null));
		main = Robolectric.buildActivity(PushConActivity.class, playerIntent()).setup().get();
		idle();
	}

	/** The intent that opens the player: InputSelectActivity's VIEW_PU, with its extras. */
	Intent playerIntent() throws Exception {
		return new Intent("jp.selvedex.avsoft.android.pushcon.VIEW_PU")
				.setClassName(app, "jp.selvedex.avsoft.android.pushcon.PushConActivity")
				.putExtra("EXTRA_RETURNCOMPOENENT", "jp.selvedex.avsoft.android.icontrolav.activity.input.InputSelectActivity")
				.putExtra("EXTRA_INTENTFLAG", 603979776);
	}

	@After
	public void closePlayer() {
		PushConActivity.service = null;
		PushConService.isConnected = false;
		PushConService.isStarted = false;
		PushConService.playState = 0;
		MediaUtil.openedFromNowPlaying = false;
	}

	/**
	 * The tabs hold activities started by a LocalActivityManager (ActivityThread.startActivityNow).
	 * On SDK 35 that asks the system context's package manager for the SDK sandbox package, which
	 * Robolectric leaves unset and unanswered; the tests give both.
	 */
	void allowLocalActivities() throws Exception {
		ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mSystemContext", app.getBaseContext());
		Object packageManager = app.getBaseContext().getPackageManager();
		final Object binder = ReflectionHelpers.getField(packageManager, "mPM");
		Class<?> type = Class.forName("android.content.pm.IPackageManager");
		ReflectionHelpers.setField(packageManager, "mPM", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (method.getName().equals("getSdkSandboxPackageName")) {
				return "com.android.sdksandbox";
			}
			try {
				return method.invoke(binder, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}));
	}

	static final String DESCRIPTION = "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
			+ "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
			+ "<friendlyName>Living Room</friendlyName><modelName>VSX-1</modelName></device></root>";

	/** The receiver is chosen as PushConServiceController chooses it. */
	void chooseReceiver() throws Exception {
		Intent intent = new Intent("jp.selvedex.avsoft.android.pushcon.CHANGE_TERGET_DEVICE")
				.setClassName(app, "jp.selvedex.avsoft.android.pushcon.PushConService")
				.putExtra("EXTRA_DESCRIPTION", DESCRIPTION);
		service.onStartCommand(intent, 0, 1);
		awaitTrue(() -> "Living Room".equals(PushApp.lastInfo));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Shows a tab and returns the view of the activity it holds. */
	View showTab(int index) {
		TabHost tabHost = (TabHost) main.findViewById(R.id.tab_host);
		tabHost.setCurrentTab(index);
		idle();
		return tabHost.getCurrentView();
	}

	/** A view by id, also inside the windows that a tab group nests (findViewById stops there). */
	static View find(View root, int id) {
		if (root.getId() == id) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The next activity that the player asked to start, built and shown. */
	<T extends Activity> T startNext(Class<T> cls) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
			intent = shadowOf(app).getNextStartedActivity();
		}
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return activity;
	}

	/** Waits for the renderer's answers, which PushApp applies on the DLNA select thread. */
	static void awaitTrue(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			idle();
		}
	}

	static HashMap ids(long... songs) {
		HashMap map = new HashMap();
		for (int i = 0; i < songs.length; i++) {
			map.put(i, (int) songs[i]);
		}
		return map;
	}
}
