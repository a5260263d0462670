/*
 * Posted once per feature group to the physics thread's handler, so each group loads its resources
 * from the activity's Resources on that thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class FeatureLoadRunnable implements Runnable {
    final SoundExpPhysicsThread thread;
    private final FeatureGroup group;
    
    FeatureLoadRunnable(SoundExpPhysicsThread owner, FeatureGroup group) {
        thread = owner;
        this.group = group;
    }
    
    @Override
    public final void run() {
        group.loadResources(thread.activity.getResources());
    }
}
