/*
 * DrawableShape that draws SliderLayout's endLayer drawable, loaded from style.backgroundResId,
 * inside the bounds from HighlightStartRange. The owner chain runs HighlightLayer, then
 * SliderLayout.
 */
package org.calmelin.android.widget;

import android.graphics.drawable.Drawable;

final class HighlightDrawable extends DrawableShape {
	final HighlightLayer owner;
	final RectMapper startMapper;
	final RectMapper endMapper;
	HighlightDrawable(HighlightLayer owner) {
		super();
		this.owner = owner;
		startMapper = new HighlightStartRange(this);
		endMapper = new HighlightEndRange(this);
	}

	@Override
	protected final Drawable getDrawable() {
		return owner.owner.endLayer.getDrawable();
	}

	@Override
	protected final RectMapper getMapper() {
		return startMapper;
	}
}
