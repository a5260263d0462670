package org.calmelin.android.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

final class HighlightPainter implements Painter {
	final HighlightLayer owner;
	final Paint paint;
	HighlightPainter(HighlightLayer owner){
		this.owner = owner;
		// The Paint is allocated once and reused, so colour and stroke width are set again on
		// every draw.
		paint = new Paint();
	}
	@Override
	public final void draw(Canvas canvas, float x, float y) {
		paint.setColor(Color.YELLOW);
		paint.setStrokeWidth(10f);
		float startX = owner.owner.view.getWidth();
		float startY = owner.owner.view.getHeight();
		// In a view of 400 by 100, a path point of (0.1, 0.5) becomes (40, 50) px.
		canvas.drawLine(startX * owner.owner.angularPath.getStartX(), startY * owner.owner.angularPath.getStartY(), startX * owner.owner.angularPath.getEndX(), startY * owner.owner.angularPath.getEndY(), paint);
	}
}
