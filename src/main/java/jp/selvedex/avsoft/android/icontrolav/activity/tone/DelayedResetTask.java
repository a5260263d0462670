package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Runnable wrapper so endToneModeChange can be posted through a Handler.
 */
final class DelayedResetTask
        implements Runnable {
    final ToneBalanceActivity activity;

    DelayedResetTask(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ToneBalanceActivity.endToneModeChange(this.activity);
    }
}
