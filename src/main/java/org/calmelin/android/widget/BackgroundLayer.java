/*
 * Renderer that passes the view and style to its base renderer, keeps a second slider view, and
 * reports a rail count of zero.
 */
package org.calmelin.android.widget;

final class BackgroundLayer extends SliderRenderer
{
    final AbsSliderView sliderView;

    BackgroundLayer(AbsSliderView view, AbsSliderView sliderView, SliderStyle style)
    {
        super(view, style);
        this.sliderView = sliderView;
    }

    @Override
    protected final int getRailCount()
    {
        return 0;
    }
}
