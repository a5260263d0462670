/*
 * Tracks the drawing surface for BalanceView. Creation and destruction set surfaceReady, which
 * RedrawTask checks before locking the canvas, and size changes go to lastX and lastY.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.view.SurfaceHolder;

final class SurfaceCallback implements SurfaceHolder.Callback {
  final BalanceView balanceView;
  
  SurfaceCallback(BalanceView view) {
    balanceView = view;
  }

  public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    // Without a worker handler the size is stored at once; otherwise it is posted so the handler's
    // thread writes it.
    if (this.balanceView.workerHandler == null) {
      this.balanceView.lastX = width;
      this.balanceView.lastY = height;
    } else {
      this.balanceView.workerHandler.post(new SizeUpdateTask(this, width, height));
    }
  }

  public final void surfaceCreated(SurfaceHolder holder) {
    this.balanceView.surfaceReady = true;
  }

  public final void surfaceDestroyed(SurfaceHolder holder) {
    this.balanceView.surfaceReady = false;
  }
}
