/*
 * A Runnable that starts the activity's current fadeAnimation, if one is set, at the moment it
 * runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.animation.Animation;

/**
 * フェードアニメーションの開始.
 *
 */
final class AnimationStarter implements Runnable {

    /**
     * 対象のアクティビティ.
     */
    final Fy13StatusActivity activity;

    /**
     * 単一のコンストラクタ.
     *
     * @param activity 対象のアクティビティ
     */
    AnimationStarter(final Fy13StatusActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        // The field is read once into a local, so the null check and start() act on the same
        // instance.
        Animation an = activity.fadeAnimation;
        if (an != null) {
            an.start();
        }
    }
}
