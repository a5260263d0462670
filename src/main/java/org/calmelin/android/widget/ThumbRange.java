/*
 * RelativeRange with origin and scale fixed at 1, so its size depends only on the view's width and
 * height through inverseRatio.
 */
package org.calmelin.android.widget;

final class ThumbRange extends RelativeRange {
	final ThumbLayer owner;
	ThumbRange(ThumbLayer owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final float getOrigin() {
		return 1;
	}
	@Override
	protected final float getExtent() {
		return AbsSliderView.inverseRatio(owner.owner.view.getWidth(),
				owner.owner.view.getHeight());
	}
	@Override
	protected final float getScale() {
		return 1;
	}
}
