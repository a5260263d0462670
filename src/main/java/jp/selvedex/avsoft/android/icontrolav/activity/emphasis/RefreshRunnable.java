package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class RefreshRunnable implements Runnable {
    final EmphasisActivity activity;

    RefreshRunnable(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Wraps EmphasisActivity.fadeOutHoldLayout so it can be posted to a handler.
        EmphasisActivity.fadeOutHoldLayout(activity);
    }
}
