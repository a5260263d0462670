/*
 * Runs on the UI thread once the animation thread's looper exists and starts frame playback on
 * each view listed in animationViewIds, driven by that looper.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.os.Looper;

import jp.selvedex.avsoft.android.icontrolav.custom.FrameAnimationView;

/**************************************************************************************************
 * Runnable of Animation View
 **************************************************************************************************/
final class AnimationRunnable implements Runnable {

    final AnimationThread thread;

    AnimationRunnable(AnimationThread thread) {
        this.thread = thread;
    }

    public final @Override
    void run() {
        Looper looper = this.thread.getLooper();
        // A null looper means the thread is no longer alive, so no view is started.
        if (looper != null) {
            int index     = 0;
            // Frame interval in milliseconds by integer division: 1000 / 12 gives 83; frameRate
            // must not be zero.
            int frameRate = 1000 / Fy13PortalActivity.frameRate;
            while (index < Fy13PortalActivity.animationViewIds.length) {
             ((FrameAnimationView) this.thread.activity.findViewById(Fy13PortalActivity.animationViewIds[index++])).startFrames(
                        frameRate, looper);
            }
        }
    }
}
