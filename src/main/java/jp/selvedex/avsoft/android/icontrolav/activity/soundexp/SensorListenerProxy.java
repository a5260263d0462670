/*
 * Keeps at most one accelerometer registration and forwards its callbacks to a replaceable
 * delegate. register drops the previous registration before taking the new manager and listener.
 * Passing null for either leaves the proxy unregistered.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 加速度センサーのイベントを登録されたリスナーへ中継する。
 */
final class SensorListenerProxy implements SensorEventListener {
	private SensorEventListener listener;
	private SensorManager sensorManager;

	public final void register(SensorManager manager, SensorEventListener listener) {
		// The manager holds the proxy itself, not the delegate, so unregistering this removes the
		// old registration whichever listener it served.
		if(sensorManager != null && this.listener != null) {
			sensorManager.unregisterListener(this);
		}
		sensorManager = manager;
		this.listener = listener;
		if(sensorManager != null && this.listener != null) {
			// Uses the first accelerometer the manager lists. SENSOR_DELAY_GAME asks for a fast
			// update rate.
			Sensor sensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		if(listener != null) {
			listener.onAccuracyChanged(sensor, accuracy);
		}
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		if(listener != null) {
			listener.onSensorChanged(event);
		}
	}
}
