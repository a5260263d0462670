/*
 * ScaledRectShape around ThumbRange. It scales x by style.markRatioDown and y by
 * style.markRatioUp, about the centre.
 */
package org.calmelin.android.widget;

final class ThumbMapper extends ScaledRectShape {final ThumbLayer owner;

	ThumbMapper(ThumbLayer owner) {
		super();
		this.owner = owner;
	}
	@Override
	protected final RectMapper getInnerShape() {
		return owner.thumbRangeMapper;
	}
	@Override
	protected final float scaleX() {
		return owner.owner.thumbMin;
	}
	@Override
	protected final float scaleY() {
		return owner.owner.thumbMax;
	}
	@Override
	protected final float pivotX() {
		return 0.5f;
	}
	@Override
	protected final float pivotY() {
		return 0.5f;
	}
}
