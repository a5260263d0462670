package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of a cursor effect: while the finger still holds the direction (effectPending), the effect
 * replays with the fast animation and the command is sent again; otherwise the effect is hidden
 * and the next touch starts afresh.
 */
final class CursorAnimationListener implements Animation.AnimationListener {

    final BdpCursorKeyActivity activity;

    CursorAnimationListener(final BdpCursorKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        View view = activity.activeEffectView;
        if (view == null) {
            return;
        }
        if (activity.effectPending) {
            view.startAnimation(activity.cursorEffectAnimFast);
            activity.sendCursorCommand();
        } else {
            view.setVisibility(View.INVISIBLE);
            activity.effectReset = true;
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
