/*
 * Draws the slider's track drawable: the base layer resets the matrix, then the renderer's
 * transformBackground stretches and places it for the slider's orientation.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Matrix;

final class BackgroundLayer extends DrawableLayer {
	final SliderRenderer renderer;
	
	BackgroundLayer(final SliderRenderer renderer_, final SliderView slider_, final int id_) {
		super(slider_, id_);
		this.renderer = renderer_;
	}
	@Override
	final void computeMatrix(final int width_, final int height_, final Matrix matrix_) {
		super.computeMatrix(width_, height_, matrix_);
		this.renderer.transformBackground(this, width_, height_, matrix_);
	}
}
