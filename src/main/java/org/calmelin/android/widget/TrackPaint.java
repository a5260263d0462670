/*
 * Color fill for a slider part: fills the part's shared shape with the component's background
 * color, read on each draw.
 */
package org.calmelin.android.widget;

final class TrackPaint extends ColorFillShape
{
    final SliderRenderPart owner;

    TrackPaint(SliderRenderPart part)
    {
        owner = part;
    }

    @Override
    protected final int getColor()
    {
        return owner.owner.backgroundColor;
    }

    @Override
    protected final RectMapper getMapper()
    {
        return owner.shape;
    }
}
