/*
 * Fixed-size centered rectangle: the first constructor value becomes the width and the second the
 * height, which the base shape centers on each mapped point.
 */
package org.calmelin.android.widget;

final class OffsetRect extends CenteredRectShape
{
    final SliderRenderPart owner;
    private final float offsetX;
    private final float offsetY;

    OffsetRect(SliderRenderPart part, float f, float f1)
    {
        owner = part;
        offsetX = f;
        offsetY = f1;
    }

    @Override
    protected final float getHeight()
    {
        return offsetY;
    }

    @Override
    protected final float getWidth()
    {
        return offsetX;
    }
}
