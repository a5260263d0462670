package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Collections;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.start.StartingActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import standin.ReceiverStandIn;

/**
 * Select product and device detail, reached from the start's connection error: the manual IP
 * entry and the devices that a UPnP search finds.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectProductTest {
	private ReceiverStandIn receiver;

	@After
	public void stop() {
		System.clearProperty("ssdp.search.address");
		if (receiver != null) receiver.stop();
	}

	/** Starts the app with the AVR on, to be found by search (AUTO), none found, and picks Select Product in the error dialog. */
	private static ListView selectProduct() {
		AppHarness.saveCategories("<CategoryInfo number=\"0\"><Validity>1</Validity><SettingAddress>AUTO</SettingAddress></CategoryInfo>",
				AppHarness.category(1, false, "BC", 8102, false));
		AppHarness.wifiConnected();
		AppHarness.start(StartingActivity.class, new Intent(Intent.ACTION_MAIN));
		assertTrue(AppHarness.waitFor(() -> AppHarness.dialog() != null, 30000));
		ScreenJobs.tap(AppHarness.dialog().findViewById(R.id.buttonDialog3ButtonTop));
		return (ListView) AppHarness.view(AppHarness.next(), "ListViewItemList");
	}

	@Test
	public void searchListsReceiverFoundByUpnp() throws Exception {
		System.setProperty("ssdp.search.address", ReceiverStandIn.HOST + ":61900");
		ListView list = selectProduct();
		// the receiver is switched on, and the update button searches again
		receiver = AppHarness.standIn(ReceiverStandIn.Mode.LINE, 8102, 8080, 61900);
		ScreenJobs.tap(AppHarness.view((Activity) list.getContext(), "ButtonSettingPselUpdate"));
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(list).contains("Stand-in VSX-STANDIN"), 20000));
	}

	@Test
	public void manualIpIsSavedAndUsedByNextProbe() throws Exception {
		System.setProperty("ssdp.search.address", ReceiverStandIn.HOST + ":61901");
		ListView list = selectProduct();
		receiver = AppHarness.standIn(ReceiverStandIn.Mode.LINE, 8102, 8080, 0);
		// the manual row (the last), with no device yet, opens the detail screen; the address is typed there
		int manual = list.getCount() - 1;
		list.performItemClick(list.getChildAt(manual), manual, 0);
		Activity detail = AppHarness.next();
		// a letter is refused, with a word to the user
		EditText first = (EditText) AppHarness.view(detail, "EditTextSettingManualIP01");
		first.getText().append('x');
		assertEquals("0", first.getText().toString());
		assertNotNull(ShadowToast.getLatestToast());
		String[] octets = ReceiverStandIn.HOST.split("\\.");
		EditText field = null;
		for (int i = 0; i < 4; i++) {
			field = (EditText) AppHarness.view(detail, "EditTextSettingManualIP0" + (i + 1));
			field.requestFocus();
			for (char digit : octets[i].toCharArray()) field.getText().append(digit);
		}
		// a long number pasted into an octet is refused like any octet over 255: the field keeps its digits
		String typed = field.getText().toString();
		field.getText().append("12345678901");
		assertEquals(typed, field.getText().toString());
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertTrue(AppHarness.waitFor(detail::isFinishing, 20000));
		assertTrue(receiver.received().toString(), receiver.received().contains("?RGD"));
		// the app goes to the background, which saves the devices; the next start probes the address
		ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
		home.baseActivity = new ComponentName("home.launcher", "home.launcher.Home");
		shadowOf((ActivityManager) AppHarness.context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(home));
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(detail);
		String saved = AppHarness.context().getSharedPreferences("CATEGORY", 0).getString("CATEGORY_INFO_XML", "");
		assertTrue(saved, saved.contains("<SettingAddress>MANUAL</SettingAddress>") && saved.contains("<IpAddress>" + ReceiverStandIn.HOST + "</IpAddress>"));
		int before = receiver.received().size();
		assertTrue(ScreenJobs.launch() instanceof PortalActivity);
		assertEquals("?RGD", receiver.received().get(before));
	}
}
