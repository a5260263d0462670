package org.calmelin.android.widget;

import android.graphics.drawable.Drawable;

/**
 * Draws the drawable of the owner's background layer into the mapped shape.
 */
final class CursorDrawable extends DrawableShape
{
    final SliderRenderPart owner;

    CursorDrawable(SliderRenderPart part)
    {
        owner = part;
    }

    /**
     * This is read at draw time, so a replaced background drawable shows on the next draw.
     */
    @Override
    protected final Drawable getDrawable()
    {
        return owner.owner.backgroundDrawer.getDrawable();
    }

    @Override
    protected final RectMapper getMapper()
    {
        return owner.shape;
    }
}
