/*
 * Turns sensor event values into a smoothed 2D position kept inside a circle of radius 144.
 * onSensorChanged only stores a target per axis. Each step call blends that target into a
 * velocity, moves the position by it, clamps the result to the square and then the circle, and
 * records the new distance. reset clears velocity and the history array before placing the
 * position through setPosition.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class TiltSensor implements SensorEventListener {
  private double[] history;
  private int historyIndex;
  private double magnitude;
  private final double smoothing;
  private final float decay;
  private final float gain;
  private double posX;
  private double posY;
  private double targetX;
  private double targetY;
  private double velocityX;
  private double velocityY;
  private int maxRadius;
  
  // Keeps 90% of the current value and adds half of the target.
  private static double blend(double currentValue, double targetValue) {
    // With a fixed target t, the value settles at 5t, because v = 0.9v + 0.5t gives v = 5t;
    // starting from 0 with t = 1, it runs 0.5, 0.95, 1.355.
    return currentValue * 0.9F + targetValue * 0.5D;
  }

  private void setPosition(double x, double y) {
    posX = x;
    posY = y;
    double distance = Math.sqrt(x * x + y * y);
    // history is a ring of the last ten magnitudes: the index advances first, then the previous
    // magnitude is stored.
    historyIndex = (1 + historyIndex) % history.length;
    history[historyIndex] = magnitude;
    magnitude = distance;
  }

  public TiltSensor() {
    smoothing = 0.1F;
    decay = 0.9F;
    gain = 0.5F;
    history = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D};
    historyIndex = 0;
    maxRadius = 144;
  }

  /**
   * acos gives 0 to 180 degrees from the x axis, and a negative y mirrors that to 180 to 360, so
   * (0, -10) gives 270. At (0, 0) the ratio is 0/0 and the result is NaN.
   */
  public final double getAngle() {
    double angle = Math.acos(posX / Math.sqrt(posX * posX + posY * posY))
        / 3.141592653589793D * 180.0D;
    
    if (posY < 0.0D) {
      angle = 360.0D - angle;
    }
    
    return angle;
  }
  
  public final double getMagnitude() {
    return magnitude;
  }
  
  public final double getX() {
    return posX;
  }
  
  public final double getY() {
    return posY;
  }

  public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

  public final void onSensorChanged( SensorEvent event) {
    float[] values = new float[3];
    for (int i = 0; i < 3; i++) {
      // Truncates each value down to three decimals, so 9.8067 becomes 9.806 and -0.0004 becomes
      // -0.001.
      values[i] = (float) (Math.floor(1000.0F * event.values[i]) / 1000.0D);
    }
    
    double x = values[0];
    double y = values[1];
    // A third of each value becomes the target that step approaches, with the x axis negated.
    targetX = (-x / 3.0D);
    targetY = (y / 3.0D);
  }
  
  public final void reset(int resetX, int resetY) {
    
    int i = 0;
    while (i < history.length) {
      history[i] = 0.0D;
      i++;
    }
    velocityX = 0.0D;
    velocityY = 0.0D;
    setPosition(resetX, resetY);
  }

  public final void step() {
    velocityX = blend(velocityX, targetX);
    velocityY = blend(velocityY, targetY);
    double x = posX + velocityX;
    double y = posY + velocityY;
    
    if (x < -maxRadius) {
      x = -maxRadius;
    } else if (x > maxRadius) {
      x = maxRadius;
    }
    
    if (y < -maxRadius) {
      y = -maxRadius;
    } else if (y > maxRadius) {
      y = maxRadius;
    }
    
    double distanceSquared = x * x + y * y;
    
    // Keep the position inside the circle of radius maxRadius.
    if (distanceSquared > maxRadius * maxRadius) {
      // For example, x = y = 144 passes the square clamp but lies about 203.6 from the origin, so
      // both coordinates become about 101.8.
      double distance = Math.sqrt(distanceSquared);
      x = maxRadius * (x / distance);
      y = maxRadius * (y / distance);
    }
    
    setPosition(x, y);
  }
}
