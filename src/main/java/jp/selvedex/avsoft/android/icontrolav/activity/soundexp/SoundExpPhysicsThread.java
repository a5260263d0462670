/*
 * A named handler thread. Once its looper is ready, it asks the UI thread to start the physics
 * view's updates on that looper, then queues resource loading for each feature group and finally
 * the state machine's images.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

final class SoundExpPhysicsThread extends HandlerThread {
    final SoundExpActivity activity;
    private final FeatureGroup[] groups;
    
    SoundExpPhysicsThread(SoundExpActivity owner, String name, FeatureGroup[] groups) {
        super(name);
        activity = owner;
        this.groups = groups;
    }
    
    @Override
    protected final void onLooperPrepared() {
        final Looper looper = getLooper();
        activity.runOnUiThread(new LooperReadyRunnable(this, looper, groups));
        final Handler handler = new Handler(looper);
        // Posts on one looper run in order, so the state images load after every group's
        // resources; groups must not be null, or this loop throws.
        for (final FeatureGroup group : groups)
            handler.post(new FeatureLoadRunnable(this, group));
        handler.post(new StateLoadRunnable(this));
    }
}
