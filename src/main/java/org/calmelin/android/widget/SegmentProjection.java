/*
 * Projects a point onto the start-to-end segment and returns the fraction of the nearest point,
 * clamped to 0..1.
 */
package org.calmelin.android.widget;

public abstract class SegmentProjection extends LinearPath {
	protected abstract float getAspect();
	@Override
	public final float project(float _x, float _y) {
		float a = getAspect();
		float sx = getStartX();
		float sy = getStartY();
		float dx = getEndX() - sx;
		// Y components are scaled by the aspect so the projection works in aspect-corrected space.
		float dy = (getEndY() - sy) * a;
		float tx = (_x - sx);
		float ty = (_y - sy) * a;

		float r;
		if (dx == 0 && dy == 0) {
			// A zero-length segment has no direction, so its midpoint fraction is returned.
			r = 0.5f;
		} else {
			// With start (0, 0), end (1, 0) and aspect 1, the point (0.3, 0.7) gives 0.3, and
			// (1.5, 0) gives 1.5, clamped to 1.
			r = (tx * dx + ty * dy) / (dx * dx + dy * dy);
			if (r < 0)
				r = 0;
			else if (r > 1)
				r = 1;
		}

		return r;
	}
}
