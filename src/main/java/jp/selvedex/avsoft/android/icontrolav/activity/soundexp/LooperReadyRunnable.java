/*
 * Runs on the UI thread after the physics thread's looper is prepared, and starts the physics
 * view's updates on that looper.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.os.Looper;

final class LooperReadyRunnable implements Runnable {
    final SoundExpPhysicsThread thread;
    private final Looper looper;
    private final FeatureGroup[] groups;
    
    LooperReadyRunnable(SoundExpPhysicsThread owner, Looper looper,
            FeatureGroup[] groups) {
        thread = owner;
        this.looper = looper;
        this.groups = groups;
    }
    
    @Override
    public final void run() {
        // Starts the updates only if the activity still holds this looper's thread as
        // physicsThread, so a thread that was replaced or cleared in the meantime starts nothing;
        // a null groups array also skips the start.
        if (thread.activity.physicsThread != null && looper != null &&
                thread.activity.physicsThread == looper.getThread()) {
            if (groups != null)
                thread.activity.getPhysicsView().startUpdates(looper);
        }
    }
}
