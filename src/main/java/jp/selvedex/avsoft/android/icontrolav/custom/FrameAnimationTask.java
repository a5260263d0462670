package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Inner runnable class for animation playback
 */
final class FrameAnimationTask implements Runnable {
	
	/**
	 * View containing the task 
	 */
	final FrameAnimationView view;
	
	/**
	 * Creates a new frame animation task for the specified view
	 * 
	 * @param view	View to play the animation on
	 */
	FrameAnimationTask(FrameAnimationView view) {
		super();
		this.view = view;
	}
	
	/**
	 * Draws the next animation frame
	 */
	@Override
	public final void run() {
		
		if (this.view.frames != null) {
			
			// Post-increment advances the shared counter each run, and the modulo wraps it, so
			// with 4 frames a counter of 5 shows frame 1.
			Bitmap frame = FrameAnimationView.getFrameBitmap(this.view, this.view.currentFrame ++ % this.view.frames
					.length());
			
			Canvas canvas = this.view.getHolder().lockCanvas();
			// lockCanvas returns null while the surface is unavailable, and the frame is then
			// skipped.
			if (canvas != null) {
				
				FrameAnimationView.drawFrame(this.view, canvas, frame);
				this.view.getHolder().unlockCanvasAndPost(canvas);
			}
		}
	}
}
