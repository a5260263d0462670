package org.calmelin.android.widget;

/**
 * CenteredRectShape sized from three inputs read on each call: width = scale * ratioCapped(origin,
 * extent) and height = scale * complementRatio(origin, extent).
 */
public abstract class RelativeRange extends CenteredRectShape {
	protected abstract float getScale();
	protected abstract float getOrigin();
	protected abstract float getExtent();

	@Override
	protected final float getWidth() {
		final float b = getExtent();
		final float v1 = getOrigin();
		final float s = getScale();

		return s * AbsSliderView.ratioCapped(v1, b);
	}

	@Override
	protected final float getHeight() {
		return getRelativeValue();
	}
	/**
	 * Public so other code can read the height value without going through the shape.
	 */
	public final float getRelativeValue() {
		final float b = getExtent();
		final float v1 = getOrigin();
		final float s = getScale();

		return s * AbsSliderView.complementRatio(v1, b);
	}
}
