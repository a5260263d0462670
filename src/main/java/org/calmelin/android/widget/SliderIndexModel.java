/*
 * Index model that reads each value, the count and the value mapping from its owning scale model
 * on every call, so changes there show at once.
 */
package org.calmelin.android.widget;

final class SliderIndexModel extends IndexedValueMapper
{
    final ScaleSliderModel owner;

    SliderIndexModel(ScaleSliderModel owner)
    {
        this.owner = owner;
    }

    @Override
    protected final float valueAt(int i)
    {
        return owner.getPosition(i);
    }

    @Override
    public final int getCount()
    {
        return owner.getCount();
    }

    @Override
    protected final ValueMapper getMapping()
    {
        return owner.getMapper();
    }
}
