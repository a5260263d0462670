/*
 * Tracks the surface's lifetime through surfaceReady, which RenderLoop checks before drawing, and
 * forwards non-zero size changes to a SizeChangeRunnable.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.SurfaceHolder;

final class SurfaceCallback implements SurfaceHolder.Callback {
	final SoundExpViewBase view;

	SurfaceCallback(SoundExpViewBase view) {
		this.view = view;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Apply the size change on the view's handler when there is one.
		final Runnable sizeChange = new SizeChangeRunnable(this, width, height);
		// Changes with a zero width or height are dropped.
		if (width != 0 && height != 0) {
			if (view.handler != null)
				view.handler.post(sizeChange);
			else
				sizeChange.run();
		}
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		view.surfaceReady = true;
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		view.surfaceReady = false;
	}
}
