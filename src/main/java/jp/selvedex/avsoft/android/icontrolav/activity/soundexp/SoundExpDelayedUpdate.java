/*
 * Runnable that refreshes the activity's physics view after removing any further queued posts of
 * itself, so several pending requests end in one refresh.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class SoundExpDelayedUpdate
        implements Runnable {
    final SoundExpActivity activity;

    SoundExpDelayedUpdate(SoundExpActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.handler.removeCallbacks(this);
        activity.getPhysicsView().refresh();
    }
}
