/*
 * Tracks a view's surface: creation and destruction set its running flag, and size changes are
 * written to its width and height, through the view's handler when one exists so the write happens
 * on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.SurfaceHolder;

final class SurfaceCallback implements SurfaceHolder.Callback {
    final EmphasisViewBase view;

    SurfaceCallback(EmphasisViewBase view) {
        this.view = view;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Without a handler the size is written directly from the callback thread.
        if (this.view.handler == null) {
            this.view.width = w;
            this.view.height = h;
        } else {
            this.view.handler.post(new SurfaceSizeRunnable(this, w, h));
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        this.view.running = true;
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.view.running = false;
    }
}
