/*
 * Wraps another shape and scales its rectangle about a pivot given as fractions of that
 * rectangle's size.
 */
package org.calmelin.android.widget;

import android.graphics.RectF;

public abstract class ScaledRectShape implements RectMapper
{
    @Override
    public final void mapRect(final float x, final float y, final RectF rect)
    {
        getInnerShape().mapRect(x, y, rect);
        final float sx = scaleX();
        final float sy = scaleY();
        // The pivot must be read before the edges are rewritten. Example: left 0, width 10 and
        // pivotX 0.5 give px 5; with scaleX 2, left becomes -5 and right 15.
        final float px = rect.left + rect.width() * pivotX();
        final float py = rect.top + rect.height() * pivotY();
        rect.left = px + (rect.left - px) * sx;
        rect.right = px + (rect.right - px) * sx;
        rect.top = py + (rect.top - py) * sy;
        rect.bottom = py + (rect.bottom - py) * sy;
    }

    protected abstract float scaleY();

    protected abstract float scaleX();

    protected abstract float pivotX();

    protected abstract float pivotY();

    protected abstract RectMapper getInnerShape();
}
