package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Runnable wrapper so refreshTone can be posted through a Handler.
 */
final class DelayedUpdateTask
        implements Runnable {
    final ToneBalanceActivity activity;

    DelayedUpdateTask(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ToneBalanceActivity.refreshTone(this.activity);
    }
}
