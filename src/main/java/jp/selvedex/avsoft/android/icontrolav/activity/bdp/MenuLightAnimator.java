package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Plays one light of the menu intro: shows the view and runs its animation. The view and the
 * animation are looked up only in play, since the animators are built before the layout exists.
 */
final class MenuLightAnimator {

    private final BdpCursorKeyActivity activity;
    private final int viewId;
    private final int animId;

    MenuLightAnimator(final BdpCursorKeyActivity activity, final int viewId, final int animId) {
        this.activity = activity;
        this.viewId = viewId;
        this.animId = animId;
    }

    final void play() {
        View view = activity.findViewById(viewId);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(activity, animId));
    }
}
