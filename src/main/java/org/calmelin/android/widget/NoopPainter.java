/*
 * Painter implementation that produces no output for any position.
 */
package org.calmelin.android.widget;

import android.graphics.Canvas;

final class NoopPainter implements Painter {
	@Override
	public final void draw(Canvas canvas, float x, float y) {
		// do nothing
	}
}
