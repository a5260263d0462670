/*
 * Contract for a drawable slider. It draws, forwards state and callback, hit-tests points within a
 * threshold and converts points to track fractions.
 */
package org.calmelin.android.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface SliderDrawable {

    public abstract float getFraction(float x, float y);

    public abstract void draw(Canvas canvas);
    public abstract void setCallback(Drawable.Callback callback);

    public abstract void setState(int[] stateSet);

    boolean hitTest(float x, float y, float threshold);
    public abstract float getFractionAt(float x, float y, float threshold);
	
}
