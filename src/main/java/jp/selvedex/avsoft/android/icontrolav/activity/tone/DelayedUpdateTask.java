package jp.selvedex.avsoft.android.icontrolav.activity.tone;

/**
 * Runnable wrapper so endBassChange can be posted through a Handler.
 */
final class DelayedUpdateTask
        implements Runnable {
    final ToneBalanceActivity activity;

    DelayedUpdateTask(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ToneBalanceActivity.endBassChange(this.activity);
    }
}
