/*
 * Base layer that loads a drawable resource once from the slider's resources and draws it at its
 * intrinsic size through a matrix. Subclasses override computeMatrix to add the renderer's
 * transform after the reset done here. draw recomputes the matrix from the slider's current size
 * on every call.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

class DrawableLayer extends RenderablePart {
	final SliderView slider;
	private final Matrix matrix;
	final int resId; 
	Drawable drawable;

	DrawableLayer(final SliderView slider_, final int id_) {
		this.matrix = new Matrix();
		this.slider = slider_;
		this.resId = id_;
	}

	private Drawable getDrawable() {
		if (this.drawable == null) {
			// Cached after the first load. A null result throws with the resource name, so callers
			// never receive null.
			this.drawable = this.slider.getResources().getDrawable(this.resId);
		}
		if (this.drawable == null) {
			final String name_ = this.slider.getResources().getResourceName(this.resId);
			throw new RuntimeException("can not load drawable: " + name_);
		}
		return this.drawable;
	}


	/**
	 * Position here means the drawable's intrinsic width and length its intrinsic height; the
	 * renderers use these as the unscaled sizes.
	 */
	@Override
	final int getPosition() {
		return this.getDrawable().getIntrinsicWidth();
	}

	@Override
	final int getLength() {
		return this.getDrawable().getIntrinsicHeight();
	}

	void computeMatrix(final int width_, final int height_, final Matrix matrix_) {
		matrix_.reset();
	}

	@Override
	final void draw(final Canvas canvas_) {
		final Drawable draw_ = this.getDrawable();
		draw_.setBounds(0, 0, draw_.getIntrinsicWidth(), draw_.getIntrinsicHeight());
		this.computeMatrix(this.slider.getWidth(), this.slider.getHeight(), this.matrix);
		// save and restore keep the concatenated matrix from affecting later drawing on the same
		// canvas.
		canvas_.save();
		canvas_.concat(this.matrix);
		draw_.draw(canvas_);
		canvas_.restore();
	}
}
