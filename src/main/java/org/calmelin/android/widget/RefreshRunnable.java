package org.calmelin.android.widget;

/**
 * Runnable which notifies the slider; the stored point is not passed on.
 */
final class RefreshRunnable implements Runnable
{
    final AbsSliderView slider;
    private final float x;
    private final float y;

    RefreshRunnable(AbsSliderView slider, float x, float y)
    {
        this.slider = slider;
        this.x = x;
        this.y = y;
    }

    /**
     * Every run calls handleCancel; nothing stored here changes between runs.
     */
    @Override
    public final void run()
    {
        AbsSliderView.handleCancel(slider);
    }
}
