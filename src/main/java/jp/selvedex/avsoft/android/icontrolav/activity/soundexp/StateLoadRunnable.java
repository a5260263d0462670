/*
 * Loads the activity state machine's images from its Resources; the physics thread posts it after
 * all feature group loads.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class StateLoadRunnable implements Runnable {
    final SoundExpPhysicsThread thread;
    
    StateLoadRunnable(SoundExpPhysicsThread owner) { thread = owner; }
    
    @Override
    public final void run() {
        thread.activity.stateMachine.loadImages(thread.activity.getResources());
    }
}
