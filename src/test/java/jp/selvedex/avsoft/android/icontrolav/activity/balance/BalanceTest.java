package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;

import standin.ReceiverStandIn;

/**
 * The tilt balance on the ISCP receiver stand-in: the screen loads after the power, audio, speaker
 * layout (SPI) and balance (TCL) replies, a tilt in HOLD sends nothing, a tilt in ROLL sends the
 * balance as TCL, and reset sends it flat.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
	@Test
	public void tiltInRollSendsBalanceAndResetSendsFlat() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
		try {
			SensorManager sensors = (SensorManager) AppHarness.context().getSystemService(Context.SENSOR_SERVICE);
			BalanceActivity balance = (BalanceActivity) ScreenJobs.tile((PortalActivity) ScreenJobs.launch(), "BALANCE");
			View progress = AppHarness.view(balance, "LayoutProgressIndicator");
			assertTrue(AppHarness.waitFor(() -> progress.getVisibility() != View.VISIBLE, 5000));
			assertTrue(receiver.received().containsAll(List.of("IFAQSTN", "SPIQSTN", "TCLQSTN")));
			TextView hold = (TextView) AppHarness.view(balance, "TextViewBalanceHold");
			assertEquals("HOLD", hold.getText().toString());

			int before = receiver.received().size();
			tilt(sensors);
			AppHarness.waitFor(() -> false, 500);
			assertFalse(receiver.received().subList(before, receiver.received().size()).toString().contains("TCL"));

			ScreenJobs.tap(AppHarness.view(balance, "LayoutTouchScreen"));
			assertEquals("ROLL", hold.getText().toString());
			tilt(sensors);
			// the ball rolls left: the front left level goes up
			assertTrue(AppHarness.waitFor(() -> receiver.value("TCL").startsWith("+"), 5000));

			ScreenJobs.tap(AppHarness.view(balance, "ImageButtonBalanceReset"));
			assertEquals("HOLD", hold.getText().toString());
			assertTrue(AppHarness.waitFor(() -> receiver.value("TCL").equals("000000000000000000000000000000000000000"), 5000));
		} finally {
			receiver.stop();
		}
	}

	/** The phone tipped to the left. */
	private static void tilt(SensorManager sensors) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {6f, 0f, 8f}).build());
	}
}
