/*
 * When the help message fade-out ends, the finished animation is detached, cancelled and reset.
 * Any animation is then cleared from the help layout and the help button is re-enabled. Start and
 * repeat events are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.animation.Animation;

/**
 * メッセージフェードアウト時のリスナ
 */
final class EcoManagerFadeOutAnimationListener implements Animation.AnimationListener {
	
	final EcoManagerActivity activity;
	
	EcoManagerFadeOutAnimationListener(
			EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(Animation arg0) {
		// A null animation skips only this block; the layout cleanup still runs.
		if (arg0 != null) {
			arg0.setAnimationListener(null);
			arg0.cancel();
			arg0.reset();
		}
		activity.helpLayout.setAnimation(null);
		activity.helpLayout.clearAnimation();
		
		activity.helpButton.setEnabled(true);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
