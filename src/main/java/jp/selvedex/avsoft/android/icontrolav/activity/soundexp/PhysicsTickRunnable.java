/*
 * Asks the command manager for status, then reposts itself on the activity's handler, so the
 * request repeats every 2000 ms until its callbacks are removed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class PhysicsTickRunnable implements Runnable {
    final SoundExpActivity activity;
    
    PhysicsTickRunnable(SoundExpActivity act) { activity = act; }
    
    @Override
    public final void run() {
        SoundExpActivity.getCommandManager().requestStatus();
        activity.getHandler().postDelayed(this, 2000L);
    }
}
