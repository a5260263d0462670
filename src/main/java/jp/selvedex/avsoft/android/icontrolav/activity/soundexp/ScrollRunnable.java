/*
 * Scrolls the physics view by the activity's baseOffset and gravity as they are when the runnable
 * runs, not when it was posted.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ScrollRunnable implements Runnable {
    final SoundExpActivity activity;
    
    ScrollRunnable(SoundExpActivity owner) { activity = owner; }
    
    @Override
    public final void run() {
        activity.getPhysicsView().scroll(activity.baseOffset, activity.gravity);
    }
}
