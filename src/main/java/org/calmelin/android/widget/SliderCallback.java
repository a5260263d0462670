/*
 * Forwards a drawable's redraw and scheduling requests to its slider view, using the drawable as
 * the token for queued runnables.
 */
package org.calmelin.android.widget;

import android.graphics.drawable.Drawable;

final class SliderCallback implements Drawable.Callback {
    final AbsSliderView slider;

    SliderCallback(AbsSliderView s) {
        slider = s;
    }

    public final void invalidateDrawable(Drawable drawable) {
        slider.invalidate();
    }

    public final void scheduleDrawable(Drawable drawable,
                                 Runnable runnable, long execAt) {
        if (runnable != null) {
            // Passing the drawable as token lets unscheduleDrawable remove only that drawable's
            // runnable.
            slider.getHandler().postAtTime(runnable, drawable, execAt);
        }
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        if (runnable != null) {
            slider.getHandler().removeCallbacks(runnable, drawable);
        }
    }
}
