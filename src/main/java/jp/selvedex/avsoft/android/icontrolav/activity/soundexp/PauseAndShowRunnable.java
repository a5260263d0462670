/*
 * Pauses the activity's physics view and then makes it visible, as a single step that can be
 * posted.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;

final class PauseAndShowRunnable implements Runnable {
    final SoundExpActivity activity;
    
    PauseAndShowRunnable(SoundExpActivity owner) { activity = owner; }
    
    @Override
    public final void run() {
        activity.getPhysicsView().pause();
        activity.getPhysicsView().setVisibility(View.VISIBLE);
    }
}
