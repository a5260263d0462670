package org.calmelin.android.widget;

import android.graphics.RectF;

/**
 * Facility to test if some point hits the slider part handle shape.
 */
public abstract class SliderHitTester implements SliderDrawable
{
    private final RectF bounds = new RectF();

    /** {@inheritDoc}. */
    @Override
    public final float getFraction(final float x, final float y)
    {
        // The point is projected onto the path, and the path value is then mapped to a position
        // fraction.
        final float v = getIndexModel().project(x, y);
        return getMapper().toPosition(v);
    }

    /**
     * Gets slider value mapping.
     *
     * @return Slider model.
     */
    protected abstract ValueMapper getMapper();

    /**
     * Gets internal value scale.
     *
     * @return Internal scale object which represents core slider path.
     */
    protected abstract SliderPath getIndexModel();

    /**
     * Gets shape mapping.
     *
     * @return Shape mapping which is to draw each thumb area.
     */
    protected abstract RectMapper getShape();

    /** {@inheritDoc}. */
    @Override
    public final boolean hitTest(final float x, final float y, final float fraction)
    {
        final float v = getMapper().toValue(fraction);
        final SliderPath p = getIndexModel();
        final float px = p.xAt(v);
        final float py = p.yAt(v);
        // The hit area is the shape mapped around the thumb's current point on the path.
        getShape().mapRect(px, py, bounds);
        return bounds.contains(x, y);
    }

    /** {@inheritDoc} */
    @Override
    public final float getFractionAt(final float x, final float y, final float relFrac)
    {
        final ValueMapper m = getMapper();
        final float v = m.toValue(relFrac);
        final SliderPath p = getIndexModel();
        // (x, y) is treated as an offset from the thumb at relFrac; the sum is projected back onto
        // the path.
        final float px = x + p.xAt(v);
        final float py = y + p.yAt(v);
        return m.toPosition(p.project(px, py));
    }
}
