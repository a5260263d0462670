/*
 * RelativeRange for the thumb. Its scale is style.cursorRatio, its origin is the cursor drawable's
 * aspect ratio and its extent comes from the view size.
 */
package org.calmelin.android.widget;

final class TrackRange extends RelativeRange {
	final SliderLayout owner;
	TrackRange(SliderLayout owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final float getScale() {
		return owner.thumbSize;
	}
	@Override
	protected final float getOrigin() {
		return owner.startLayer.getSize();
	}
	@Override
	protected final float getExtent() {
		return AbsSliderView.inverseRatio(owner.view.getWidth(),
				owner.view.getHeight());
	}
}
