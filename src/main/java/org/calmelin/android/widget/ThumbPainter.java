/*
 * ColorFillShape filled with SliderLayout.tickCount and bounded by ThumbMapper.
 */
package org.calmelin.android.widget;

final class ThumbPainter extends ColorFillShape {
	final ThumbLayer owner;

	ThumbPainter(ThumbLayer owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final int getColor() {
		return owner.owner.tickCount;
	}
	@Override
	protected final RectMapper getMapper() {
		return owner.thumbMapper;
	}
}
