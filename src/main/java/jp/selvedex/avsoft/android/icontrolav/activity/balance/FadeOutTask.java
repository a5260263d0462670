/*
 * Fades holdLayout from full to zero alpha over 300 ms, with HideAnimationListener hiding it at
 * the end; the fade is skipped once the views have been released on pause.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.view.animation.AlphaAnimation;

// フェードタスククラス	
final class FadeOutTask implements Runnable {

	// 親クラスであるBalanceActivityのインスタンス
	final BalanceActivity activity;

	FadeOutTask(BalanceActivity self) {
		activity = self;
	}

	@Override
	public final void run() {
		if (activity.viewReady == true) {
			AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
			alphaanimation.setAnimationListener(new HideAnimationListener(activity));
			alphaanimation.setDuration(300L);
			activity.holdLayout.startAnimation(alphaanimation);
		}
	}
}
