/*
 * Hides the activity's hold layout when the animation it listens to ends; start and repeat events
 * do nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
    final EmphasisActivity activity;

    HideAnimationListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation arg0) {
        // INVISIBLE rather than GONE keeps the layout's space, so surrounding views do not shift;
        // holdLayout must be non-null when the animation ends.
        activity.holdLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public final void onAnimationStart(Animation arg0) {
    }
}
