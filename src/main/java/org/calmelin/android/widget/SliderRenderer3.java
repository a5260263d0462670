/*
 * Base for drawing a row of tick parts. draw reads the canvas clip size, asks the subclass model
 * for the tick count and fractional positions, scales them by the clip width and height, and
 * passes each point to the painter the subclass returns for that index.
 */
package org.calmelin.android.widget;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Basic slider drawing facility.
 */
public abstract class SliderRenderer3
{
    private final Rect clipBounds = new Rect();
    /**
     * Both constructors set this to false, so the descending loop in draw is not taken.
     */
    private final boolean reversed;

    SliderRenderer3()
    {
        reversed = false;
    }

    public SliderRenderer3(byte b)
    {
        this();
    }

    /**
     * Draws slider parts inside canvas.
     */
    public final void draw(final Canvas canvas)
    {
        // Positions are fractions of the clip size. Example: a 200 by 40 clip with position 0.25
        // and offset 0.5 gives the point (50, 20).
        canvas.getClipBounds(clipBounds);
        final float w = clipBounds.width();
        final float h = clipBounds.height();

        final TickPositions model = getModel();
        // A count of zero or less draws nothing.
        final int n = model.getTickCount();

        if (reversed)
        {
            for (int index = n - 1; index >= 0; index--)
            {
                drawPart(canvas, model.getPositionAt(index) * w, model.getOffsetAt(index) * h, index);
            }
        }
        else
        {
            for (int index = 0; index < n; index++)
            {
                drawPart(canvas, model.getPositionAt(index) * w, model.getOffsetAt(index) * h, index);
            }
        }
    }

    /**
     * Draws single part.
     */
    private void drawPart(final Canvas canvas, final float x, final float y, final int index)
    {
        final Painter part = getPart(index);
        part.draw(canvas, x, y);
    }

    /**
     * Gets part of indexed state.
     *
     * @param index Index number.
     * @return Part.
     */
    protected abstract Painter getPart(int index);

    /**
     *  Retrieve current tick configuration.
     */
    protected abstract TickPositions getModel();

}
