/*
 * Single-tick model for a slider component: the index is ignored and the value is read from the
 * view's primary thumb on each call, with the path and mapper taken from the component.
 */
package org.calmelin.android.widget;

final class SliderPartAdapter extends ScaleSliderModel
{
    final SliderComponent owner;

    SliderPartAdapter(SliderComponent owner)
    {
        this.owner = owner;
    }

    @Override
    protected final SliderPath getScale()
    {
        return owner.getIndexModel();
    }

    @Override
    protected final float getPosition(int index)
    {
        return owner.view.getPrimaryThumb().getValue();
    }

    @Override
    protected final int getCount()
    {
        return 1;
    }

    @Override
    protected final ValueMapper getMapper()
    {
        return owner.getMapper();
    }
}
