/*
 * Turns sensor events into an integer position from 0 to range. onSensorChanged stores the Y-axis
 * reading as a fraction of gravity in rawTilt; each updateFilter call smooths it, limits how far
 * it moves, clamps it and maps it to a position centred on range/2. rawTilt is the only value
 * passed between the two calls, and setPosition moves the filter state directly.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class TiltSensorListener implements SensorEventListener {
    int range;
    private final float smoothingFactor = 0.1F;
    private final float maxTilt = 0.6F;
    private float maxStep;
    private int position = 0;
    private double rawTilt = 0.0;
    private double filteredTilt = 0.0;

    public TiltSensorListener(int trackableRange) {
        this.range = trackableRange;
        // Integer division of range: range 20 gives 0.6 / 10 = 0.06 per call, so moving from the
        // centre to an edge takes at least ten updateFilter calls.
        this.maxStep = this.maxTilt / (this.range / 2);
        this.position = this.range / 2;
        this.filteredTilt = 0.0;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int pos) {
        this.position = pos;
        int halfRange = this.range / 2;
        // Inverse of the mapping in updateFilter: with range 20, position 15 gives (15 - 10) / 10
        // * 0.6, about 0.3.
        this.filteredTilt = ((float) (this.position - halfRange) / halfRange) * this.maxTilt;
    }

    // Low-pass filters the tilt, moving at most maxStep per call and clamping to +/- maxTilt.
    public final void updateFilter() {
        // Exponential smoothing with weight 0.1 on the new reading: filtered 0 and raw 0.5 give
        // 0.05.
        double smoothed = this.filteredTilt * (1.0 - this.smoothingFactor) + this.rawTilt * this.smoothingFactor;
        // The step limit applies only when the smoothed change exceeds maxStep: with maxStep 0.06,
        // filtered 0 and raw 1.0 smooth to 0.1, which is capped to 0.06.
        if (this.filteredTilt - smoothed > maxStep) {
            this.filteredTilt = this.filteredTilt - maxStep;
        } else if (smoothed - this.filteredTilt > maxStep) {
            this.filteredTilt = this.filteredTilt + maxStep;
        } else {
            this.filteredTilt = smoothed;
        }
        if (this.maxTilt < this.filteredTilt) {
            this.filteredTilt = this.maxTilt;
        } else if (this.filteredTilt < -this.maxTilt) {
            this.filteredTilt = -this.maxTilt;
        }
        int halfRange = this.range / 2;
        // The cast truncates toward zero; the clamp keeps the result within 0 to 2 * halfRange, so
        // with range 20 a tilt of +0.6 maps to 20 and -0.6 maps to 0.
        this.position = halfRange + (int) (this.filteredTilt * halfRange / this.maxTilt);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] rounded = new float[3];
        for (int i = 0; i < 3; i++) {
            // Floors each axis to three decimals, so negative readings move away from zero; only
            // index 1 is used afterward.
            rounded[i] = (float) (Math.floor(event.values[i] * 1000.0D) / 1000.0D);
        }
        // Y-axis acceleration as a fraction of gravity
        this.rawTilt = rounded[1] / 9.81F;
    }
}
