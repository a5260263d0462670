/*
 * Draws a list of painters in turn, each shifted from (x, y) by fractions of the canvas clip width
 * and height given per index.
 */
package org.calmelin.android.widget;

import android.graphics.Canvas;
import android.graphics.Rect;

public final class CompositePainter implements Painter {
	private final Painter[] painters;
	private final float[] xFactors;
	private final float[] yFactors;
	private final Rect clipBounds;

	public CompositePainter(Painter[] staticParts, float[] xFactors,
			float[] yFactors) {
		clipBounds = new Rect();

		this.painters = staticParts;
		this.xFactors = xFactors;
		this.yFactors = yFactors;
	}

	@Override
	public final void draw(Canvas canvas, float x, float y) {
		canvas.getClipBounds(clipBounds);

		for (int i = 0; i < painters.length; i++) {
			final Painter p = painters[i];
			// A factor array shorter than the painter array is allowed; missing entries mean no
			// shift. With a clip width of 200, a factor of 0.25 moves that painter 50 px right.
			final float xf = i < xFactors.length ? xFactors[i] : 0f;
			final float xd = clipBounds.width() * xf;
			final float yf = i < yFactors.length ? yFactors[i] : 0f;
			final float yd = clipBounds.height() * yf;
			// Null painters are skipped but still use up their factor slot.
			if (p != null) {
				p.draw(canvas, xd + x, yd + y);
			}
		}
	}

}
