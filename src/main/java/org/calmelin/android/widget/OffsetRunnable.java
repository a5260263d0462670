package org.calmelin.android.widget;

/**
 * Runnable which passes the stored offset to the slider.
 */
final class OffsetRunnable implements Runnable
{
    final AbsSliderView slider;
    private final float deltaX;
    private final float deltaY;

    /**
     * The deltas are fixed here, so every run passes the same pair to handleDrag.
     */
    OffsetRunnable(AbsSliderView slider, float deltaX, float deltaY)
    {
        this.slider = slider;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    @Override
    public final void run()
    {
        AbsSliderView.handleDrag(slider, deltaX, deltaY);
    }
}
