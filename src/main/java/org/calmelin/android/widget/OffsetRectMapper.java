/*
 * Maps a rectangle through the inner mapper, then shifts it sideways by offsetFor(x). The vertical
 * shift is fixed at zero.
 */
package org.calmelin.android.widget;

import android.graphics.RectF;

public abstract class OffsetRectMapper implements RectMapper {

	protected abstract RectMapper getInner();

	protected abstract float offsetFor(float x);

	@Override
	public final void mapRect(float x, float y, RectF bounds) {
		getInner().mapRect(x, y, bounds);
		// The offset depends on the same x that was given to the inner mapper, not on the mapped
		// bounds.
		final float ox = offsetFor(x);
		bounds.left = bounds.left + ox;
		bounds.right = bounds.right + ox;
		final float oy = 0;
		bounds.top = bounds.top + oy;
		bounds.bottom = bounds.bottom + oy;
	}

}
