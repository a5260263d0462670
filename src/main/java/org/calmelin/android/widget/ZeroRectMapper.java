/*
 * Collapses the bounds to an empty rectangle at (0, 0), whatever the input point.
 */
package org.calmelin.android.widget;

import android.graphics.RectF;

final class ZeroRectMapper implements RectMapper {
	@Override
	public final void mapRect(float x, float y, RectF bounds) {
		bounds.left = 0f;
		bounds.top = 0f;
		bounds.right = 0f;
		bounds.bottom = 0f;
	}
}
