/*
 * Vertical counterpart of HorizontalSliderRenderer. It maps the slider's integer value range to a
 * thumb y offset; the thumb's width is fixed at 26/31 of the slider width, and its height along
 * the track follows the drawable's aspect ratio. position is the thumb's top edge, from 0 at min
 * to height minus thumb size at max, so larger values sit lower. Ticks are drawn through two
 * TickLine drawers.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

final class VerticalSliderRenderer extends SliderRenderer {
	private final Paint darkPaint;
	private final Paint lightPaint;
	
	/**
	 * Regular tick: square bars 4/62 of the width on each side, in dark grey.
	 */
	final TickDrawer smallTick = new TickLine(this, 4f/62, 1f, Color.rgb(64, 64, 64));
	
	/**
	 * Zero mark: bars twice as long and half as thick as the regular tick, in lighter grey.
	 */
	final TickDrawer largeTick = new TickLine(this, 8f/62, 0.5f, Color.rgb(128, 128, 128));

	private float position;

	VerticalSliderRenderer(final SliderView slider_, final SliderStyle style_) {
		super(slider_, style_);
		this.darkPaint = new Paint();
		this.lightPaint = new Paint();
		this.darkPaint.setColor(Color.rgb(64, 64, 64));
		this.lightPaint.setColor(Color.rgb(128, 128, 128));
	}

	// thumb extent along the track when its thickness is 26/31 of the slider
	private float scaleSize(final float width_) {
		// Example: width 62 and a 52x26 drawable give 52 / 52 * 26 = 26 px.
		return (26f/31f * width_) / this.thumb.getPosition() * this.thumb.getLength();
	}

	@Override
	int getValue() {
		final float position_ = this.position;
		final int width_ = this.slider.getWidth();
		final int height_ = this.slider.getHeight();
		final float size_ = this.scaleSize(width_);
		// Positions at or above the top give min, and positions at or past the last thumb spot
		// give max.
		if (position_ <= 0) {
			return this.slider.min;
		} else if (position_ >= height_ - size_) {
			return this.slider.max;
		} else {
			// Example: height 226, size 26, min 0, max 10 give 20 px per step, so position 93
			// becomes 4.65, which rounds to 5.
			final float rate_ = position_ / ((height_ - size_) / (this.slider.max - this.slider.min));
			return this.slider.min + Math.round(rate_);
		}
	}

	@Override
	void setValue(final int value_) {
		final int width_ = this.slider.getWidth();
		final int height_ = this.slider.getHeight();
		final float size_ = this.scaleSize(width_);
		// Inverse of getValue: value 5 gives 200 * 5 / 10 = 100. The value is not clamped here.
		this.position = (height_ - size_) * (value_ - this.slider.min) / (this.slider.max - this.slider.min);
		this.slider.invalidate();
	}


	@Override
	boolean contains(float x_, float y_) {
		final float size_ = this.scaleSize(this.slider.getWidth());
		// Only y is tested, so a touch anywhere across the slider's width within the thumb's span
		// counts.
		return y_ >= this.position && y_ <= this.position + size_;
	}

	@Override
	void moveTo(float x_, float y_) {
		final int height_ = this.slider.getHeight();
		final float size_ = this.scaleSize(this.slider.getWidth());
		// The touch point becomes the thumb's centre, then the top edge is clamped to
		// 0..height-size. Example: touch at 100 with size 26 gives 87.
		y_ = y_ - size_/2;
		if (y_ < 0) {
			y_ = 0;
		} else if (y_ > height_ - size_) {
			y_ = height_ - size_;
		}

		this.position = y_;
		this.slider.invalidate();
	}

	@Override
	void drawTicks(final Canvas canvas_) {
		final int range_ = this.slider.max - this.slider.min;
		final float height_ = this.slider.getHeight();
		final float width_ = this.slider.getWidth();
		final float size_ = this.scaleSize(width_);
		for (int i = 0; i <= range_; i++) {
			// The tick's y is the thumb's centre at value min+i, and TickLine centres the bars on
			// it. Example: travel 200, range 10, size 26, i=5 gives 100 + 13 = 113.
			final float y_ = i * (height_-size_) / range_ + 0.5f * size_;
			this.smallTick.drawTick(canvas_, width_, y_);
		}
		// The zero mark is drawn only when 0 lies within min..max; it is placed at index -min,
		// over the regular tick.
		if (this.slider.showMark0 && this.slider.min <= 0 && this.slider.max >= 0) {
			final int i = 0 - this.slider.min;
			final float y_ = i * (height_-size_) / range_ + 0.5f * size_;
			this.largeTick.drawTick(canvas_, width_, y_);
		}
	}

	@Override
	void transformThumb(final RenderablePart part_, final int width_, final int height_, final Matrix matrix_) {
		// A uniform scale makes the thumb 26/31 of the width, with the leftover split on both
		// sides. Width 62 gives 52 px wide at x 5.
		final float scale_ = 26f/31 * width_ / part_.getPosition();
		final float x_ = (1f - 26f/31) * width_ * 0.5f;
		final float y_ = 0 * scale_;
		matrix_.postScale(scale_, scale_);
		matrix_.postTranslate(x_, this.position+y_);
	}

	@Override
	void transformBackground(final RenderablePart part_, final int width_, final int height_, final Matrix matrix_) {
		// Non-uniform scale: the drawable is 8/31 of the width and the full height, centred
		// horizontally. Width 62 gives 16 px wide at x 23.
		final float scaleX_ = 8f/31 * width_ / part_.getPosition();
		final float scaleY_ = (float) height_ / part_.getLength();
		final float x_ = (1f - 8f/31) * width_ * 0.5f;
		final float y_ = 0;
		matrix_.postScale(scaleX_, scaleY_);
		matrix_.postTranslate(x_, y_);
	}
}
