/*
 * Registers a ContentProvider under a companion app's authority that hands out one receiver row.
 * Checks that the start takes that device, deletes the handed-over entry, probes the
 * ReceiverStandIn at its address and saves it in the CATEGORY preferences. The ssdp.search.address
 * property aims the search at the device's local port and is cleared in finally, where the device
 * is also stopped.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * A companion app hands over the device to control through its target_device provider.
 */
@RunWith(RobolectricTestRunner.class)
public class TargetDeviceTest {
	/** The companion app's provider: one ready receiver, taken once. */
	public static final class CompanionProvider extends ContentProvider {
		/**
		 * Counts delete calls across instances, because the test never holds the instance
		 * Robolectric builds. The counter is never reset; the class has one test, so the check for
		 * exactly 1 holds.
		 */
		static int deleted;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The row's eight values are matched to the caller's projection by position. Port 8102
			// matches the ReceiverStandIn that the test starts.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "VSX-STANDIN", "Stand-in", "Stand-in VSX-STANDIN", "http://" + ReceiverStandIn.HOST + "/",
					ReceiverStandIn.HOST, 1, 8102, "uuid:5f9ec1b3-ed59-79BB-4530-0011223344AA" });
			return cursor;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Returns 1 to report one row removed; the test reads deleted afterwards to see that
			// the app took the device once.
			deleted++;
			return 1;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void handedOverDeviceIsSavedAndProbed() throws Exception {
		ProviderInfo info = new ProviderInfo();
		// The app reaches this provider through this authority; the deleted count checked below
		// shows it did.
		info.authority = "jp.selvedex.avsoft.android.initnavi.provider";
		Robolectric.buildContentProvider(CompanionProvider.class).create(info);
		ReceiverStandIn receiver = AppHarness.standIn(ReceiverStandIn.Mode.LINE, 8102, 8080, 61900);
		// Points the search at 61900, the last port given to the standIn call above.
		System.setProperty("ssdp.search.address", ReceiverStandIn.HOST + ":61900");
		try {
			assertTrue(ProbeTest.launch() instanceof PortalActivity);
			assertEquals(1, CompanionProvider.deleted);
			assertEquals("?RGD", receiver.received().get(0));
			// Reads the saved categories as XML straight from the CATEGORY preferences, to check
			// that the handed-over device was stored as valid at its address.
			String saved = AppHarness.context().getSharedPreferences("CATEGORY", 0).getString("CATEGORY_INFO_XML", "");
			assertTrue(saved, saved.contains("<Validity>1</Validity>") && saved.contains("<IpAddress>" + ReceiverStandIn.HOST + "</IpAddress>"));
		} finally {
			System.clearProperty("ssdp.search.address");
			receiver.stop();
		}
	}
}
