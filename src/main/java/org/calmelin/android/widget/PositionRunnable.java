package org.calmelin.android.widget;

/**
 * Runnable which passes the stored point to the slider.
 */
final class PositionRunnable implements Runnable
{
    final AbsSliderView slider;
    private final float x;
    private final float y;

    /**
     * The point is fixed here, so every run passes the same coordinates to handlePress.
     */
    PositionRunnable(AbsSliderView slider, float x, float y)
    {
        this.slider = slider;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run()
    {
        AbsSliderView.handlePress(slider, x, y);
    }
}
