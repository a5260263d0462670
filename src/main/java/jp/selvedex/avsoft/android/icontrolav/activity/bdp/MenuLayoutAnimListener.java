/*
 * Hides the menu arrow layout when the animation it listens to ends, so the arrows stay gone after
 * their fade.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;
import android.view.animation.Animation;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * The menu arrows fade out once at the start; when their animation ends they stay hidden.
 */
final class MenuLayoutAnimListener implements Animation.AnimationListener {

    final BdpCursorKeyActivity activity;

    MenuLayoutAnimListener(final BdpCursorKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        View arrows = activity.findViewById(R.id.RelativeLayoutBDPArraw);
        // findViewById returns null if the current layout has no such view, and then nothing is
        // hidden.
        if (arrows != null) {
            // INVISIBLE keeps the arrows' space in the layout, so the views around them do not
            // shift.
            arrows.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
