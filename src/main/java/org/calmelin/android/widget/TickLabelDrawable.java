/*
 * DrawableShape that draws the startLayer drawable, from style.cursorResId, inside the TrackRange
 * bounds.
 */
package org.calmelin.android.widget;

import android.graphics.drawable.Drawable;

final class TickLabelDrawable extends DrawableShape {
	final TickLayer owner;
	TickLabelDrawable(TickLayer owner) {
		super();
		this.owner = owner;
	}
	@Override
	protected final Drawable getDrawable() {
		return owner.owner.startLayer.getDrawable();
	}

	@Override
	protected final RectMapper getMapper() {
		return owner.owner.valueProvider;
	}
}
