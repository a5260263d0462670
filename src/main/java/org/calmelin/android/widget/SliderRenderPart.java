/*
 * Renders each tick of a supplied model around a fixed-size centered shape. For every part it
 * checks whether the component's background layer has a drawable: if so that drawable is stretched
 * over the shape, otherwise the shape is filled with the background color.
 */
package org.calmelin.android.widget;

/**
 * A series of slider parts which can be rendered sequentially.
 */
final class SliderRenderPart extends SliderRenderer3
{
    final Painter backgroundPart = new CursorDrawable(this);
    final Painter trackPart = new TrackPaint(this);
    final RectMapper shape;
    final SliderComponent owner;
    private final TickPositions model;

    SliderRenderPart(SliderComponent owner, TickPositions model, float f, float f1)
    {
        // This chains to the default constructor, so reversed is false and ticks draw in ascending
        // order.
        super((byte) 0);
        this.owner = owner;
        this.model = model;
        shape = new OffsetRect(this, f, f1);
    }

    @Override
    protected final Painter getPart(int i)
    {
        boolean flag;
        if (owner.backgroundDrawer.getDrawable() != null)
        {
            flag = true;
        }
        else
        {
            flag = false;
        }
        return ((flag) ? backgroundPart : trackPart);
    }

    @Override
    protected final TickPositions getModel()
    {
        return model;
    }
}
