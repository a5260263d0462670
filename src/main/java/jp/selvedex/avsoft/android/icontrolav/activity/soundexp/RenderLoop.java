/*
 * Per-frame tick for a SoundExpViewBase. While the view has a handler, each run reposts itself,
 * advances the active mode by the elapsed time and draws it on the surface; clearing the handler
 * stops the loop after the current run.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;

final class RenderLoop implements Runnable {
	final SoundExpViewBase view;

	RenderLoop(SoundExpViewBase activity) {
		this.view = activity;
	}

	@Override
	public final void run() {
		if (view.handler != null) {
			// First, figure out time from last frame and invoke update
			final int delay = Math.round(1000f / view.speed);

			// Reposting before the work keeps the loop running even if the frame below throws.
			view.handler.postDelayed(this, delay);

			final long now = System.currentTimeMillis();
			long deltaInMillis= now - view.lastFrameTime;
			if (deltaInMillis > 1000)
				deltaInMillis = 1000; // cap it
			view.lastFrameTime = now;

			if (view.activeMode != null) {
				// Time advances only when running is false, no transition step is under way, and
				// time has passed; stepTransition is called only when running is false.
				if (!view.running && !view.activeMode.stepTransition() && deltaInMillis > 0)
					view.activeMode.onFrame(Math.round(deltaInMillis));

				// only draw while the surface exists
				if (view.surfaceReady) {
					Canvas c = null;
					try {
						c = view.getHolder().lockCanvas();
						// When drawTransition returns true, the transition frame replaces the
						// normal draw.
						if (c != null && !view.activeMode.drawTransition(c))
							view.activeMode.draw(c);
					} finally {
						if (c != null)
							view.getHolder().unlockCanvasAndPost(c);
					}
				}
			}
		}
	}
}
