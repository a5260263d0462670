/*
 * Refreshes the status, reposts itself on the activity's handler one second later, then enables
 * video updates, so it keeps running every second while it stays queued.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

/**
 * 自動更新のRunnable処理
 */
final class RefreshTask implements Runnable {
    RefreshTask(AVscaleActivity activity) {
        this.activity = activity;
    }

    final AVscaleActivity activity;

    @Override
    public final void run() {
        AVscaleActivity.refreshStatus();

        // 1 秒後に再実行する
        this.activity.handler.postDelayed(this, 1000);

        // Set on every run, after the next run has already been scheduled.
        this.activity.videoUpdateEnabled = true;
    }

}
