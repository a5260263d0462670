/*
 * Makes the speaker covers blink by replacing the shared fade animation each time one ends.
 * fadeState alternates between 0 and 1. Entering 1 starts a fade from 1 to 0 at once. Entering 0
 * prepares a fade from 0 to 1, stops it and posts blinkTask 300 ms later. Each new animation lasts
 * 800 ms and gets activity.fadeListener as its listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * スピーカーカバーの点滅アニメーション.
 *
 */
final class SpeakerCoverAnimationListener implements Animation.AnimationListener {
    /**
     * 対象のアクティビティ.
     */
    final Fy13StatusActivity activity;

    /**
     * 単一のコンストラクタ.
     *
     * @param activity 対象のアクティビティ
     */
    SpeakerCoverAnimationListener(final Fy13StatusActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc} <br>
     * <br>
     * Reverses the fade direction and sets up the next animation.
     */
    @Override public final void onAnimationEnd(final Animation animation) {
        final float from;
        final float to;
        // State 0 becomes 1 with a fade from opaque to transparent. Any other state becomes 0 with
        // the reverse fade.
        if (activity.fadeState == 0) {
            activity.fadeState = 1;
            from = 1f;
            to = 0f;
        } else {
            from = 0f;
            to = 1f;
            activity.fadeState = 0;
        }

        // Decommissioned animation need not be assigned to any view.
        if (activity.fadeAnimation != null) {
            // The listener is detached before cancel, because cancelling an animation can fire
            // onAnimationEnd and would re-enter this method.
            activity.fadeAnimation.setAnimationListener(null);
            activity.fadeAnimation.cancel();
            activity.fadeAnimation.reset();
            activity.fadeAnimation = null;
        }

        // Re-start a animation
        activity.fadeAnimation = new AlphaAnimation(from, to);
        activity.fadeAnimation.setDuration(800L);
        // The listener is activity.fadeListener, not this object, so the next end event goes
        // wherever that field points.
        activity.fadeAnimation.setAnimationListener(activity.fadeListener);

        // Each image views will assigned a animation instance.
        for (int i = 0; i < activity.speakerCoverViews.length; ++i) {
            // Every cover view shares the one new animation instance. Each entry must contain
            // R.id.speaker_cover, or view is null and the calls below throw.
            final View view = activity.speakerCoverViews[i].findViewById(R.id.speaker_cover);
            view.setAnimation(null);
            view.setAnimation(activity.fadeAnimation);
        }
        // In state 1 the fade runs now. In state 0 it is stopped and reset so it won't run on its
        // own, and blinkTask is posted after 300 ms.
        if (1 == activity.fadeState) {
            activity.fadeAnimation.start();
        } else {
            activity.fadeAnimation.cancel();
            activity.fadeAnimation.reset();
            activity.handler.postDelayed(activity.blinkTask, 300L);
        }
    }

    @Override public final void onAnimationRepeat(final Animation animation) {
    }

    @Override public final void onAnimationStart(final Animation animation) {
    }
}
