package org.calmelin.android.widget;

/**
 * Runnable which passes the stored shift to the slider.
 */
final class ShiftRunnable implements Runnable
{
    final AbsSliderView slider;
    private final float x, y;

    /**
     * The shift pair is fixed here, so every run repeats the same handleRelease call.
     */
    ShiftRunnable(AbsSliderView slider, float x, float y)
    {
        this.slider = slider;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run()
    {
        AbsSliderView.handleRelease(slider, x, y);
    }
}
