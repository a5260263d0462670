/*
 * CenteredRectShape whose width and height come straight from style.backgroundWidth and
 * style.backgroundHeight, held by SliderLayout.
 */
package org.calmelin.android.widget;

final class HighlightStartRange extends CenteredRectShape {
	final HighlightDrawable owner;
	HighlightStartRange(HighlightDrawable owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final float getWidth() {
		return owner.owner.owner.highlightStartOffset;
	}

	@Override
	protected final float getHeight() {
		return owner.owner.owner.highlightEndOffset;
	}

}
