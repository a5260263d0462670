/*
 * Requests status now, then reposts itself with a 2000 ms delay, so once posted it repeats for as
 * long as it stays on the handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class PeriodicRefreshTask implements Runnable {
  final SoundSettingBaseActivity activity;

  PeriodicRefreshTask(SoundSettingBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    SoundExpManager.getCommandManager().requestStatus();
    this.activity.getHandler().postDelayed(this, 2000L);
  }
}
