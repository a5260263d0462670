/*
 * Paints a drawable stretched over a mapped area. The drawable is laid out at its intrinsic size,
 * and a fill matrix maps that box onto the area, so the canvas transform does the stretching.
 */
package org.calmelin.android.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class DrawableShape extends RectPainter
{
    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();

    @Override
    protected final void drawShape(final Canvas canvas, final RectF area)
    {
        final Drawable drawable = getDrawable();
        // A null drawable draws nothing.
        if (drawable != null)
        {
            final int width = drawable.getIntrinsicWidth();
            final int height = drawable.getIntrinsicHeight();

            drawable.setBounds(0, 0, width, height);
            bounds.set(0f, 0f, width, height);
            matrix.setRectToRect(bounds, area, Matrix.ScaleToFit.FILL);

            // Saving and restoring keeps the matrix from affecting later drawing on the canvas.
            canvas.save();
            canvas.concat(matrix);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    protected abstract Drawable getDrawable();
}
