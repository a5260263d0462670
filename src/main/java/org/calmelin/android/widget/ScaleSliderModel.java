package org.calmelin.android.widget;

public abstract class ScaleSliderModel extends IndexedSliderModel
{
    /**
     * This is created once and calls back into this model each time, so subclass values are read
     * live.
     */
    private final TickSource indexModel = new SliderIndexModel(this);

    @Override
    protected final TickSource getIndexModel()
    {
        return indexModel;
    }

    /**
     * Retrieve cursor position from given slider index.
     */
    protected abstract float getPosition(int index);

    /**
     * Retrieve number of all cursors.
     */
    protected abstract int getCount();

    /**
     * Retrieve value-position mapper.
     */
    protected abstract ValueMapper getMapper();
}
