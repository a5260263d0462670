/*
 * Reacts when the physics view leaves a screen, and does nothing while the radio group has list
 * mode checked. Leaving physics mode can reset the layout, restart the view, schedule the
 * activity's update runnable and hide the mask. Leaving lineup mode resets the layout when lineup
 * is still the active mode. Leaving item mode hides the mask and pauses the view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ActivityTransitionListener implements ViewTransitionListener {
    final SoundExpActivity activity;
    
    ActivityTransitionListener(SoundExpActivity act) { activity = act; }
    
    @Override
    public final void onTransition(SoundExpViewBase view, Screen oldScr, Screen newScr, boolean isInit) {
        if (activity.radioGroup.getCheckedId() != R.id.listMode) {
            if (view.isPhysicsMode(oldScr)) {
                // Reset only when physics is still the active mode, not when the view has moved on
                // to another screen.
                if (view.isPhysicsMode(view.getActiveMode()))
                    activity.resetLayout();
                // isInit suppresses the restart, the mask change and the pause below, so the first
                // transition leaves the view as it is.
                if (newScr != null && !isInit) {
                    view.resume();
                    activity.handler.postDelayed(
                            activity.updateRunnable, 800L);
                }
                if (!isInit) {
                    final View mask = activity.findViewById(R.id.mask);
                    mask.setVisibility(View.GONE);
                    // The mask stays hidden but still plays the alpha animation when the new
                    // screen is lineup mode.
                    if (view.isLineupMode(newScr)) {
                        mask.startAnimation(AnimationUtils.loadAnimation(
                                activity, R.anim.soundexp_mask_alpha));
                    }
                }
            }
            if (view.isLineupMode(oldScr) && view.isLineupMode(
                    view.getActiveMode())) { activity.resetLayout(); }
            if (view.isItemMode(oldScr)) {
                activity.findViewById(R.id.mask).setVisibility(View.GONE);
                if (!isInit) view.pause();
            }
        }
    }
}
