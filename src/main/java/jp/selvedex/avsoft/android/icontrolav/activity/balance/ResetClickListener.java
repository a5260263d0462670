/*
 * Returns to hold, cancels any banner fade, clears the balance values with ClearValue(4) and sends
 * them, then recenters the tilt sensor and redraws the ball at the origin. Holding is forced
 * first, so the sensor timers are stopped before the cleared values are sent.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.BalanceStatus;

// リセット用クリックイベントリスナー
final class ResetClickListener implements View.OnClickListener {

	// 親クラスであるBalanceActivityのインスタンス
	final BalanceActivity activity;

	ResetClickListener(BalanceActivity self) {
		activity = self;
	}

	@Override
	public final void onClick(View view) {
		BalanceActivity.holding = true;
		activity.applyHoldState();
		activity.handler.removeCallbacks(activity.fadeTask);
		activity.cancelHoldAnimation();
		BalanceStatus balancestatus = activity.getBalanceStatus();
		balancestatus.ClearValue(4);
		BalanceActivity.sendStatus(balancestatus);
		activity.sensorListener.reset(0, 0);
		activity.updateBalanceView((float) activity.sensorListener.getMagnitude(),
				(float) activity.sensorListener.getAngle(), 0.0F, 0.0F);
	}
}
