package org.calmelin.android.widget;

import android.graphics.Canvas;

public abstract class RotatingMarker implements Painter
{
    @Override
    public final void draw(final Canvas canvas, final float x, final float y)
    {
        // save and restore limit the rotation to the inner marker; rotating about (x, y) leaves
        // that point where it is.
        canvas.save();
        final float degrees = getAngle();
        canvas.rotate(degrees, x, y);
        final Painter marker = getInnerMarker();
        marker.draw(canvas, x, y);
        canvas.restore();
    }

    /**
     * Gets rotating angle in degrees.
     * <p/>
     * The angle is round center at the {@code x} and {@code y} parameter of {@link #draw(android.graphics.Canvas, float, float)} method.
     */
    protected abstract float getAngle();

    /**
     * Gets inner marker to be drawn after canvas rotation.
     */
    protected abstract Painter getInnerMarker();
}
