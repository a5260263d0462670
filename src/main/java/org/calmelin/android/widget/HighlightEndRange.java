/*
 * RelativeRange for the highlight. Its origin is the endLayer drawable's aspect ratio and its
 * extent is inverseRatio of the view's width and height, both read on each call. Its scale is
 * fixed at 1.
 */
package org.calmelin.android.widget;

final class HighlightEndRange extends RelativeRange {
	final HighlightDrawable owner;
	HighlightEndRange(HighlightDrawable owner) {
		super();
		this.owner = owner;
	}
	@Override
	protected final float getExtent() {
		return AbsSliderView.inverseRatio(owner.owner.owner.view.getWidth(),
				owner.owner.owner.view.getHeight());
	}
	@Override
	protected final float getOrigin() {
		return owner.owner.owner.endLayer.getSize();
	}
	@Override
	protected final float getScale() {
		return 1;
	}

}
