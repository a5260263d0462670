/*
 * When a download completes, posts a RefreshRunnable to the activity's handler, so setupHelpButton
 * runs on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.download.CompletionListener;

final class DownloadCallback implements CompletionListener {
  final SoundSettingBaseActivity activity;

  DownloadCallback(SoundSettingBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete() {
    this.activity.getHandler().post(new RefreshRunnable(this));
  }
}
