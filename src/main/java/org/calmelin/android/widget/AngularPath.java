/*
 * Computes the start and end points of a straight slider track that passes through the view centre
 * (0.5, 0.5) at getAngle() degrees, in coordinates normalised to 0..1. The track is clipped to the
 * box given by getMinX..getMaxX and getMinY..getMaxY. Y distances are multiplied by getAspect()
 * and x distances divided by it, so the angle holds in aspect-corrected space. Every getter
 * recomputes its value from the abstract inputs on each call.
 */
package org.calmelin.android.widget;

public abstract class AngularPath extends SegmentProjection {
	private float getCosAngle() {
		return (float) Math.cos(Math.toRadians(getAngle()));
	}

	private float getSinAngle() {
		return (float) Math.sin(Math.toRadians(getAngle()));
	}

	protected abstract float getAngle();
	protected abstract float getMinX();
	protected abstract float getMaxX();
	protected abstract float getMinY();
	protected abstract float getMaxY();

	@Override
	protected final float getStartX() {
		final float cos = getCosAngle();
		final float sin = getSinAngle();
		final float minx = getMinX();
		final float maxx = getMaxX();
		float x;
		// A horizontal track meets no top or bottom edge, so it starts at the left bound, or at
		// the right bound when it points backwards.
		if (sin == 0)
			x = cos >= 0 ? minx : maxx;
		else {
			final float a = getAspect();
			final float y0 = (sin > 0 ? getMinY() : getMaxY()) * a;
			// Solves the centre line for x at the top edge (the bottom edge when sin is negative);
			// with angle 45, aspect 1 and bounds 0.1..0.9 this gives x = 0.5 - 0.4 = 0.1.
			x = 0.5f - (0.5f * a - y0) * cos / sin;
			// An intersection outside the x range means the line leaves through a side, so the
			// side bound is used.
			if (x < minx || x > maxx)
				x = cos >= 0 ? minx : maxx;
		}
		return x;
	}

	@Override
	protected final float getEndX() {
		final float cos = getCosAngle();
		final float sin = getSinAngle();
		final float minx = getMinX();
		final float maxx = getMaxX();
		float x;
		if (sin == 0)
			x = cos < 0 ? minx : maxx;
		else {
			final float a = getAspect();
			final float y0 = (sin < 0 ? getMinY() : getMaxY()) * a;
			x = 0.5f - (0.5f * a - y0) * cos / sin;
			if (x < minx || x > maxx)
				x = cos < 0 ? minx : maxx;
		}
		return x;
	}

	@Override
	protected final float getStartY() {
		final float cos = getCosAngle();
		final float sin = getSinAngle();
		final float miny = getMinY();
		final float maxy = getMaxY();
		float y;
		if (cos == 0)
			y = sin >= 0 ? miny : maxy;
		else {
			final float inva = 1f / getAspect();
			final float x0 = (cos > 0 ? getMinX() : getMaxX()) * inva;
			y = 0.5f - (0.5f * inva - x0) * sin / cos;
			if (y < miny || y > maxy)
				y = sin >= 0 ? miny : maxy;
		}
		return y;
	}

	@Override
	protected final float getEndY() {
		final float cos = getCosAngle();
		final float sin = getSinAngle();
		final float miny = getMinY();
		final float maxy = getMaxY();
		float y;
		if (cos == 0)
			y = sin < 0 ? miny : maxy;
		else {
			final float inva = 1f / getAspect();
			// The end point uses the opposite side from the start; with the same 45 degree
			// example, x0 = 0.9 and y = 0.5 + 0.4 = 0.9.
			final float x0 = (cos < 0 ? getMinX() : getMaxX()) * inva;
			y = 0.5f - (0.5f * inva - x0) * sin / cos;
			if (y < miny || y > maxy)
				y = sin < 0 ? miny : maxy;
		}
		return y;
	}
}
