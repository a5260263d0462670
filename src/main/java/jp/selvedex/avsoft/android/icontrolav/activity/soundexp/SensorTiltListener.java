package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * Turns the accelerometer's reading into the physics view's gravity: the sideways tilt becomes
 * baseOffset and the downward pull gravity, which ScrollRunnable hands to the view on its own
 * thread.
 */
final class SensorTiltListener implements SensorEventListener {
	final SoundExpActivity activity;
	private final Runnable scrollRunnable;

	SensorTiltListener(SoundExpActivity owner) {
		activity = owner;
		scrollRunnable = new ScrollRunnable(owner);
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		// The sensor's x grows as the left edge goes down, so it is negated to pull the items
		// towards the lower edge.
		activity.baseOffset = -event.values[0];
		activity.gravity = event.values[1];
		final Handler handler = activity.getPhysicsView().handler;
		if (handler != null) {
			handler.post(scrollRunnable);
		}
	}
}
