package jp.selvedex.avsoft.android.pushcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;

import standin.ReceiverStandIn;

/**
 * Puts the phone's music in place (TestMediaStore) and opens the player as a user does: the app
 * on the receiver stand-in, the portal's Input Select and PUSH-CON, whose VIEW_PU intent opens
 * PushConActivity, which binds PushConService.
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
	ReceiverStandIn receiver;
	TestMediaStore store;
	PushConService service;
	PushConActivity main;
	long yesterday, tomorrow, sunrise;

	/**
	 * The app started on the ISCP stand-in: the service gets what the app started it with on
	 * connecting (PushConServiceController's intents, in order, as Android delivers them), and
	 * the player is opened from the portal's Input Select, by a tap on PUSH-CON.
	 */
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

		receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		Activity portal = ScreenJobs.launch();
		boolean[] described = { false };
		awaitTrue(() -> {
			for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
				if (PushConService.class.getName().equals(started.getComponent().getClassName())) {
					assertEquals("jp.selvedex.avsoft.android.pushcon.CHANGE_TERGET_DEVICE", started.getAction());
					service.onStartCommand(started, 0, 1);
					described[0] |= started.getStringExtra("EXTRA_DESCRIPTION") != null;
				}
			}
			return described[0] && "Stand-in TX-STANDIN".equals(PushApp.lastInfo);
		});
		assertTrue(described[0]);

		Activity inputSelect = ScreenJobs.openInputTile(portal);
		ScreenJobs.tap(AppHarness.view(inputSelect, "ButtonPushCon"));
		main = startNext(PushConActivity.class);
	}

	@After
	public void closePlayer() {
		if (receiver != null) receiver.stop();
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

	/** The activity that the app started on the user's last tap, which must be the one named; built and shown. */
	<T extends Activity> T startNext(Class<T> cls) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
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
