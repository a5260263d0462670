/*
 * When the help message's hide animation ends, the help layout and the screen-disabling cover
 * become invisible. The animation is detached and cancelled, the layout's animation cleared, and
 * the help button re-enabled. Start and repeat events do nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;
import android.view.animation.Animation;

/**
 * メッセージ移動表示時のリスナ
 */
final class EcoManagerHideAnimationListener implements Animation.AnimationListener {
	
	final EcoManagerActivity activity;
	
	EcoManagerHideAnimationListener(
			EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(Animation arg0) {
		activity.helpLayout.setVisibility(View.INVISIBLE);
		activity.disableScreenView.setVisibility(View.INVISIBLE);
		
		// Unlike the fade-out listener, this one does not reset the animation.
		if (arg0 != null) {
			arg0.setAnimationListener(null);
			arg0.cancel();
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
