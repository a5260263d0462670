/*
 * RotatingMarker that turns ThumbPainter by the track angle. The constructor builds the chain
 * ThumbPainter, ThumbMapper, ThumbRange. Each piece reads the next through this object only when
 * drawing, so their creation order does not matter.
 */
package org.calmelin.android.widget;

final class ThumbLayer extends RotatingMarker {
	final SliderLayout owner;
	final RectMapper thumbMapper;
	final Painter thumbPainter;
	final RectMapper thumbRangeMapper;
	ThumbLayer(SliderLayout owner) {
		super();
		this.owner = owner;
		thumbPainter = new ThumbPainter(this);
		thumbMapper = new ThumbMapper(this);
		thumbRangeMapper = new ThumbRange(this);
	}
	@Override
	protected final Painter getInnerMarker() {
		return thumbPainter;
	}
	@Override
	protected final float getAngle() {
		return owner.angularPath.getAngle();
	}
}
