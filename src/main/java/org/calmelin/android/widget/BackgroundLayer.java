package org.calmelin.android.widget;

final class BackgroundLayer extends SliderRenderer
{
    final AbsSliderView owner32;

    BackgroundLayer(AbsSliderView owner1, AbsSliderView owner2, SliderStyle style)
    {
        super(owner1, style);
        this.owner32 = owner2;
    }

    /**
     * Always returns 0 for this layer, whatever owners or style are given.
     */
    @Override
    protected final int getRailCount()
    {
        return 0;
    }
}
