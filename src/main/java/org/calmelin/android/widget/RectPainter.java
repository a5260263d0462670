/*
 * Draws a shape at a pixel position. It converts the position to fractions of the canvas clip
 * bounds, lets the mapper build a rectangle in those fractions, and scales the rectangle back to
 * pixels for drawShape.
 */
package org.calmelin.android.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class RectPainter implements Painter {
	protected abstract RectMapper getMapper();

	private final RectF scaledBounds;
	private final Rect clipBounds;
	public RectPainter(){
		// Both scratch objects are reused on every draw, so drawShape receives the same RectF each
		// time.
		scaledBounds = new RectF();
		clipBounds = new Rect();		
	}
	
	@Override
	public final void draw(Canvas canvas, final float x, final float y) {
		canvas.getClipBounds(clipBounds);
		
		final float rx = clipBounds.width();
		final float ry = clipBounds.height();
		
		// With a clip of 200 by 100, the point (50, 25) becomes (0.25, 0.25). A zero-sized clip
		// makes these float divisions Infinity or NaN.
		getMapper().mapRect(x / rx, y / ry, scaledBounds);

		scaledBounds.left = scaledBounds.left * rx;
		scaledBounds.right = scaledBounds.right * rx;
		scaledBounds.top = scaledBounds.top * ry;
		scaledBounds.bottom = scaledBounds.bottom * ry;

		drawShape(canvas, scaledBounds);
	}

	protected abstract void drawShape(Canvas canvas, RectF area);

}
