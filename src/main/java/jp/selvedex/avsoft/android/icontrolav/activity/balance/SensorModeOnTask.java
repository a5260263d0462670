/*
 * Switches playPauseSprite to frame 1, the image that the next redraw will show.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

final class SensorModeOnTask implements Runnable {
  SensorModeOnTask(BalanceView view) {
    this.view = view;
  }

  final BalanceView view;
  
  public final void run() {
    this.view.playPauseSprite.setFrame(1);
  }
}
