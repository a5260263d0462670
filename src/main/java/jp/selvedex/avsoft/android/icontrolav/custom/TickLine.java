/*
 * Draws a vertical slider's tick as two horizontal bars at y, one against each side, sized
 * relative to the slider width passed in as x_.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Canvas;
import android.graphics.Paint;

final class TickLine extends TickDrawer {
	final VerticalSliderRenderer renderer;
	final Paint paint;
	final float length;
	final float weight;

	TickLine(final VerticalSliderRenderer renderer_, final float length_, final float weight_, final int color_) {
		this.renderer = renderer_;
		this.paint = new Paint();
		this.length = length_;
		this.weight = weight_;
		this.paint.setColor(color_);
	}

	@Override
	final void drawTick(final Canvas canvas_, final float x_, final float y_) {
		// Bar length is length times the width, and thickness is that length times weight. Width
		// 62 gives 4x4 bars for 4/62 and 1, and 8x4 bars for 8/62 and 0.5.
		final float size_ = this.length * x_;
		final float weight_ = size_ * this.weight;
		canvas_.drawRect(0, y_-0.5f*weight_, 0+size_, y_+0.5f*weight_, this.paint);
		canvas_.drawRect(x_-size_, y_-0.5f*weight_, x_, y_+0.5f*weight_, this.paint);
	}
}
