/*
 * Switches playPauseSprite to frame 0, the image that the next redraw will show.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

final class SensorModeOffTask implements Runnable {
  SensorModeOffTask(BalanceView view) {
    this.view = view;
  }

  final BalanceView view;
  
  public final void run() {
    this.view.playPauseSprite.setFrame(0);
  }
}
