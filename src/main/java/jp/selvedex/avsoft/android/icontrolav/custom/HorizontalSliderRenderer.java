/*
 * Maps a horizontal slider's integer value range to a thumb x offset and draws the track, ticks
 * and thumb to match. The thumb's height is fixed at 26/31 of the slider height, so its width
 * along the track (scaleSize) follows from the drawable's aspect ratio. position holds the thumb's
 * left edge in pixels, from 0 to width minus that size. setValue and moveTo write it; getValue,
 * contains and transformThumb read it.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

final class HorizontalSliderRenderer extends SliderRenderer {
	private final Paint darkPaint;
	private final Paint lightPaint;

	private float position;

	HorizontalSliderRenderer(final SliderView slider_, final SliderStyle style_) {
		super(slider_, style_);

		this.darkPaint = new Paint();
		this.lightPaint = new Paint();
		this.darkPaint.setColor(Color.rgb(64, 64, 64));
		this.lightPaint.setColor(Color.rgb(128, 128, 128));
	}

	// thumb extent along the track when its thickness is 26/31 of the slider
	private float scaleSize(final float height_) {
		// Example: height 62 and a 26x52 drawable give 52 / 52 * 26 = 26 px.
		return (26f/31f * height_) / this.thumb.getLength() * this.thumb.getPosition();
	}

	@Override
	int getValue() {
		final float position_ = this.position;
		final int width_ = this.slider.getWidth();
		final int height_ = this.slider.getHeight();
		final float size_ = this.scaleSize(height_);
		// Positions at or below 0 give min, and positions at or past the last thumb spot give max.
		if (position_ <= 0) {
			return this.slider.min;
		} else if (position_ >= width_ - size_) {
			return this.slider.max;
		} else {
			// Pixel offset divided by pixels per step, rounded. Example: width 226, size 26, min
			// 0, max 10 give 200 px of travel and 20 px per step, so position 93 becomes 4.65,
			// which rounds to 5.
			final float rate_ = position_ / ((width_ - size_) / (this.slider.max - this.slider.min));
			return this.slider.min + Math.round(rate_);
		}
	}

	@Override
	void setValue(final int value_) {
		final int width_ = this.slider.getWidth();
		final int height_ = this.slider.getHeight();
		final float size_ = this.scaleSize(height_);
		// Inverse of getValue: with the numbers above, value 5 gives 200 * 5 / 10 = 100. The value
		// is not clamped here.
		this.position = (width_ - size_) * (value_ - this.slider.min) / (this.slider.max - this.slider.min);
		this.slider.invalidate();
	}


	@Override
	boolean contains(float x_, float y_) {
		final float size_ = this.scaleSize(this.slider.getHeight());
		// Only x is tested, so a touch at any height over the thumb's span counts.
		return x_ >= this.position && x_ <= this.position + size_;
	}

	@Override
	void moveTo(float x_, float y_) {
		final int width_ = this.slider.getWidth();
		final float size_ = this.scaleSize(this.slider.getHeight());
		// The touch point becomes the thumb's centre, then the left edge is clamped to
		// 0..width-size. Example: touch at 100 with size 26 gives 87.
		x_ = x_ - size_/2;
		if (x_ < 0) {
			x_ = 0;
		} else if (x_ > width_ - size_) {
			x_ = width_ - size_;
		}
		this.position = x_;
		this.slider.invalidate();
	}


	@Override
	void drawTicks(final Canvas canvas_) {
		final int range_ = this.slider.max - this.slider.min;
		final float height_ = this.slider.getHeight();
		final float width_ = this.slider.getWidth();
		final float size_ = this.scaleSize(height_);
		// Square tick side, 4/62 of the height; height 62 gives 4 px.
		final float tickSize_ = 4f/62f * height_;
		for (int i = 0; i <= range_; i++) {
			// The tick for value min+i is centred under the thumb's span at that value. Example:
			// travel 200, range 10, size 26, tick 4, i=5 gives 100 + 11 = 111.
			final float x_ = i * (width_-size_) / range_ + 0.5f * (size_ - tickSize_);
			canvas_.drawRect(x_, 0, x_+tickSize_, tickSize_, this.darkPaint);
			canvas_.drawRect(x_, height_-tickSize_, x_+tickSize_, height_, this.darkPaint);
		}
		// The zero mark is drawn only when 0 lies within min..max. It goes over the regular tick
		// at index -min (min -5 gives index 5), twice as tall and lighter.
		if (this.slider.showMark0 && this.slider.min <= 0 && this.slider.max >= 0) {
			final int i = 0 - this.slider.min;
			final float x_ = i * (width_-size_) / range_ + 0.5f * (size_ - tickSize_);
			canvas_.drawRect(x_, 0, x_+tickSize_, 2*tickSize_, this.lightPaint);
			canvas_.drawRect(x_, height_-2*tickSize_, x_+tickSize_, height_, this.lightPaint);
		}
	}

	@Override
	void transformThumb(final RenderablePart part_, final int width_, final int height_, final Matrix matrix_) {
		// A uniform scale makes the thumb 26/31 of the height, and the leftover 5/31 is split
		// above and below. Height 62 gives 52 px tall at y 5.
		final float scale_ = 26f/31 * height_ / part_.getLength();
		final float x_ = 0 * scale_;
		final float y_ = (1f - 26f/31) * height_ / 2f;
		// Scale is applied before translate, so the offsets are in slider pixels, not drawable
		// pixels.
		matrix_.postScale(scale_, scale_);
		matrix_.postTranslate(this.position+x_, y_);
	}

	@Override
	void transformBackground(final RenderablePart part_, final int width_, final int height_, final Matrix matrix_) {
		// Non-uniform scale: the drawable is stretched to the full width and 8/31 of the height,
		// centred vertically. Height 62 gives 16 px tall at y 23.
		final float scaleX_ = (float) width_ / part_.getPosition();
		final float scaleY_ = 8f/31 * height_ / part_.getLength();
		final float x_ = 0;
		final float y_ = (1f - 8f/31) * height_ / 2f;
		matrix_.postScale(scaleX_, scaleY_);
		matrix_.postTranslate(x_, y_);
	}
}
