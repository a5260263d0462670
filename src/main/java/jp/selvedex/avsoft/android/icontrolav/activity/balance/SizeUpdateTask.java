/*
 * Copies a surface size into BalanceView.lastX and lastY when run. SurfaceCallback posts it to the
 * worker handler, so those writes happen on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

final class SizeUpdateTask implements Runnable {
  SizeUpdateTask(SurfaceCallback callback,
      int width,  int height) {
    this.callback = callback;
    this.width = width;
    this.height = height;
  }

  final SurfaceCallback callback;
  private final int height;
  private final int width;
  
  public final void run() {
    this.callback.balanceView.lastX = this.width;
    this.callback.balanceView.lastY = this.height;
  }
}
