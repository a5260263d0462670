/*
 * Draws the slider's normal thumb, shown while the slider is not locked: the base layer resets the
 * matrix, then the renderer's transformThumb places it.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Matrix;

final class ThumbLayer extends DrawableLayer {
	final SliderRenderer renderer;

	ThumbLayer(final SliderRenderer renderer_, final SliderView slider_, final int id_) {
		super(slider_, id_);
		this.renderer = renderer_;
	}

	@Override
	final void computeMatrix(final int width_, final int height_, final Matrix matrix_) {
		super.computeMatrix(width_, height_, matrix_);
		this.renderer.transformThumb(this, width_, height_, matrix_);
	}
}
