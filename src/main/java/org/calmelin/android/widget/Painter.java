/*
 * Contract for drawing something at a pixel position on a canvas.
 */
package org.calmelin.android.widget;

import android.graphics.Canvas;

public interface Painter {
	public void draw(Canvas canvas, float x, float y);
}
