package org.calmelin.android.widget;

/**
 * Maps indexed tick position.
 */
public abstract class IndexedSliderModel implements TickPositions
{
    /** {@inheritDoc} */
    @Override
    public final float getPositionAt(final int index)
    {
        // Position and offset share one value per index: getValueAt feeds xAt here and yAt below.
        final float v = getIndexModel().getValueAt(index);
        return getScale().xAt(v);
    }

    /** {@inheritDoc} */
    @Override
    public final float getOffsetAt(final int index)
    {
        final float v = getIndexModel().getValueAt(index);
        return getScale().yAt(v);
    }

    /** {@inheritDoc}. */
    @Override
    public final int getTickCount()
    {
        // Valid indices for the two methods above run from 0 to this count minus one.
        return getIndexModel().getCount();
    }

    /**
     * Gets index path. Each item represents internal scale value.
     */
    protected abstract TickSource getIndexModel();

    /**
     * Gets value-length map.
     *
     * The scale factor is used for converting internal scaled value into external screen length.
     */
    protected abstract SliderPath getScale();
}
