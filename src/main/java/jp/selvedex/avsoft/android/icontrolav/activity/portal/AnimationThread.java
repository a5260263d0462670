/*
 * Background looper thread for the portal animations: when its looper is ready it posts an
 * AnimationRunnable to the UI thread, which starts the frame views on this thread's looper.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.os.HandlerThread;

/**************************************************************************************************
 * Thread of Animation View
 **************************************************************************************************/
final class AnimationThread extends HandlerThread {

    final Fy13PortalActivity activity;

    AnimationThread(Fy13PortalActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    protected final @Override
    void onLooperPrepared() {
        this.activity.runOnUiThread(new AnimationRunnable(this));
    }
}
