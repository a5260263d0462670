package org.calmelin.android.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws exact area bounded by estimated shape with filled color.
 */
public abstract class ColorFillShape extends RectPainter
{
    /**
     * One Paint is reused for every draw; the color is set before each drawRect, so getColor may
     * change between frames.
     */
    private final Paint paint = new Paint();

    @Override
    protected final void drawShape(final Canvas canvas, final RectF area)
    {
        final Paint paint = this.paint;
        paint.setColor(getColor());
        canvas.drawRect(area, paint);
    }

    /**
     * Gets color of this paint.
     */
    protected abstract int getColor();
}
