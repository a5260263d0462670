/*
 * Toggles the static holding flag on a tap of the touch area and applies it. Any pending fade and
 * running animation are cancelled first, and entering roll shows the banner for 1000 ms before
 * FadeOutTask fades it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.view.View;

// ホールド/ロール切り替え用クリックイベントリスナー
final class HoldClickListener implements View.OnClickListener {

	// 親クラスであるBalanceActivityのインスタンス
	final BalanceActivity activity;

	HoldClickListener(BalanceActivity self) {
		activity = self;
	}

	@Override
	public final void onClick(View view) {
		boolean flag;
		if (!BalanceActivity.holding)
			flag = true;
		else
			flag = false;
		BalanceActivity.holding = flag;
		activity.applyHoldState();
		activity.handler.removeCallbacks(activity.fadeTask);
		activity.cancelHoldAnimation();
		if (!flag) {
			activity.holdLayout.setVisibility(View.VISIBLE);
			activity.handler.postDelayed(activity.fadeTask,
					1000L);
		}
	}
}
