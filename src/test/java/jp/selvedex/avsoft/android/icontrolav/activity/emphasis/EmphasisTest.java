package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;

import standin.ReceiverStandIn;

/**
 * Dialog/bass emphasis on the ISCP receiver stand-in: the bass tab's reset sends the balance (TCL)
 * with the subwoofer flat, a tilt in its TILT mode raises the subwoofer, load does nothing outside the finger EQ, the dialogue tab shows
 * the receiver's centre level and its reset sends it flat.
 */
@RunWith(RobolectricTestRunner.class)
public class EmphasisTest {
	@Test
	public void bassTiltAndResetsReachTheReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			SensorManager sensors = (SensorManager) AppHarness.context().getSystemService(Context.SENSOR_SERVICE);
			EmphasisActivity emphasis = (EmphasisActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "EMPHASIS");
			assertTrue(AppHarness.waitFor(() -> emphasis.progressIndicator.getVisibility() != View.VISIBLE, 5000));
			assertTrue(emphasis.bassView != null);
			// the centre stays at the receiver's +3 dB, the subwoofer (+4 dB) goes flat
			ScreenJobs.tap(AppHarness.view(emphasis, "ImageButtonEmphasisReset"));
			assertTrue(AppHarness.waitFor(() -> receiver.value("TCL").equals("000000+06000000000000000000000000000000"), 5000));
			// the memory is the finger EQ's: the bass tab offers no load
			assertFalse(AppHarness.view(emphasis, "ButtonLoad").isShown());
			TextView hold = (TextView) AppHarness.view(emphasis, "TextViewEmphasisHold");
			ScreenJobs.tap(AppHarness.view(emphasis, "LayoutEmphasis"));
			assertEquals("TILT", hold.getText().toString());
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
					sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {0f, 5f, 8f}).build());
			// TCL's eighth field is the first subwoofer: raised by the tilt
			assertTrue(AppHarness.waitFor(() -> receiver.value("TCL").charAt(21) == '+', 5000));

			ScreenJobs.tap(AppHarness.view(emphasis, "bottom_tab2_right"));
			assertTrue(AppHarness.waitFor(() -> emphasis.dialogView != null && emphasis.progressIndicator.getVisibility() != View.VISIBLE, 5000));
			// +3 dB is step 30 of 49 (-12..+12 dB in half dB)
			assertEquals(30, emphasis.dialogView.width3);
			ScreenJobs.tap(AppHarness.view(emphasis, "ImageButtonEmphasisReset"));
			assertTrue(AppHarness.waitFor(() -> receiver.value("TCL").startsWith("000000000"), 5000));
			assertEquals(24, emphasis.dialogView.width3);
		} finally {
			receiver.stop();
		}
	}
}
