/*
 * Renders one frame and schedules the next. It reposts itself on the worker handler with
 * frameDelay. While the surface exists, it picks a random lean image, clears the canvas to black
 * and draws every sprite in array order, with later sprites on top.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.graphics.Canvas;

final class RedrawTask implements Runnable {
  RedrawTask(BalanceView view) {
    this.balanceView = view;
  }

  final BalanceView balanceView;
  
  public final void run() {
    int i = 0;
    // Posting before drawing measures the delay from the start of this frame; with no handler, the
    // task runs only once.
    if (balanceView.workerHandler != null)
      this.balanceView.workerHandler.postDelayed(this, this.balanceView.frameDelay);
    if (this.balanceView.surfaceReady) {
      this.balanceView.leanSprite.randomizeFrame();
      Canvas canvas = null;
      try {
        canvas = this.balanceView.getHolder().lockCanvas();
        if (canvas != null) {
          canvas.drawRGB(0, 0, 0);
          for (i = 0; i < this.balanceView.sprites.length; ++i) {
            this.balanceView.sprites[i].draw(canvas);
          }
        }
      } finally {
        // This runs in finally so the locked canvas is posted even if a sprite's draw throws.
        if (canvas != null)
          this.balanceView.getHolder().unlockCanvasAndPost(canvas);
      }
    }
  }
}
