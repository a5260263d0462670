/*
 * Shared slider renderer that builds the thumb, active-thumb and background layers from a
 * SliderStyle's resource ids. Each layer calls back into this renderer for its transform. Drawing
 * paints the background, then the ticks, then one thumb on top, chosen by the slider's locked
 * flag. Subclasses supply the orientation-specific transforms, tick drawing and value mapping.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Canvas;
import android.graphics.Matrix;

abstract class SliderRenderer extends InteractivePart {
	final SliderView slider;
	final RenderablePart thumb;
	final RenderablePart activeThumb;
	final RenderablePart background;

	SliderRenderer(final SliderView slider_, final SliderStyle style_) {
		this.slider = slider_;
		// Layers store only ids and load their drawables on first use, so a bad id fails at
		// measure or draw time, not here.
		this.thumb = new ThumbLayer(this, this.slider, style_.thumbRes);
		this.activeThumb = new ActiveThumbLayer(this, this.slider, style_.activeThumbRes);
		this.background = new BackgroundLayer(this, this.slider, style_.backgroundRes);
	}

	abstract void transformThumb(RenderablePart part_, int width_, int height_, Matrix matrix_);
	abstract void transformBackground(RenderablePart part_, int width_, int height_, Matrix matrix_);
	abstract void drawTicks(Canvas canvas_);


	@Override
	final void draw(final Canvas canvas_) {
		final RenderablePart background_ = this.background;
		background_.draw(canvas_);
		this.drawTicks(canvas_);
		if (this.slider.locked) {
			this.activeThumb.draw(canvas_);
		} else {
			this.thumb.draw(canvas_);
		}
	}
}
