/*
 * Runs on the activity's handler after a download completes and calls setupHelpButton on the
 * activity reached through its DownloadCallback.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class RefreshRunnable implements Runnable {
  final DownloadCallback callback;

  RefreshRunnable(DownloadCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    this.callback.activity.setupHelpButton();
  }
}
