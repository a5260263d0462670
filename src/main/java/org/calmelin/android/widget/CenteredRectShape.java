package org.calmelin.android.widget;

import android.graphics.RectF;

/**
 * Represents a shape that is drawn within the rectangle whose width and height are {@code getWidth()} and {@code getHeight()}.
 */
public abstract class CenteredRectShape implements RectMapper
{
    /**
     * The rectangle is centred on (x, y): width 40 and height 10 at (100, 50) give left 80, top
     * 45, right 120, bottom 55.
     */
    @Override
    public final void mapRect(final float x, final float y, final RectF rect)
    {
        final float w = getWidth();
        final float h = getHeight();
        rect.left = x - w * 0.5f;
        rect.top = y - h * 0.5f;
        rect.right = x + w * 0.5f;
        rect.bottom = y + h * 0.5f;
    }

    /**
     * Retrieves the shape width.
     */
    protected abstract float getWidth();

    /**
     * Retrieves the shape height.
     */
    protected abstract float getHeight();
}
