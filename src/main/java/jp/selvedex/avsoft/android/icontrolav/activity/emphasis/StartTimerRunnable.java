package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class StartTimerRunnable implements Runnable {
    final EmphasisActivity activity;

    StartTimerRunnable(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Lets updateCrashLevel be posted to a handler as a Runnable.
        EmphasisActivity.updateCrashLevel(activity);
    }
}
