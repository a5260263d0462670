/*
 * Sets holdLayout invisible when the fade ends, so the banner stays hidden instead of returning at
 * full alpha; repeat and start events do nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.view.View;
import android.view.animation.Animation;

// アニメーションが終了してレイヤーを隠すアニメーションリスナー設定用
final class HideAnimationListener implements Animation.AnimationListener {

	// 親クラスであるBalanceActivityのインスタンス
	final BalanceActivity activity;

	HideAnimationListener(BalanceActivity self) {
		activity = self;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.holdLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	// アニメーションが開始された際に呼ばれる
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
