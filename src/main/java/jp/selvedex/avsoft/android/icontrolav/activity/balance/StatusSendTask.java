/*
 * Run by updateTimer while rolling: reads the sensor position, recomputes the status offsets with
 * BalanceOffsetCalculator and sends them. The flag is true only when a single or center
 * surround-back speaker is set and dual is not, which makes the calculator use its single back
 * point.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.BalanceStatus;

// バランスのステータス更新、送信用タスククラス
final class StatusSendTask implements Runnable {

	// 親クラスであるBalanceActivityのインスタンス
	final BalanceActivity activity;

	StatusSendTask(BalanceActivity self) {
		activity = self;
	}

	@Override
	public final void run() {
		double d = activity.sensorListener.getX();
		double d1 = activity.sensorListener.getY();
		boolean flag;
		if ((CommandManager.getInstance().getAvrState().status.speakerSetting.surroundBackDual
				|| CommandManager.getInstance().getAvrState().status.speakerSetting.surroundBackSingle
				|| CommandManager.getInstance().getAvrState().status.speakerSetting.surroundBackCenter)
				&& !CommandManager.getInstance().getAvrState().status.speakerSetting.surroundBackDual)
			flag = true;
		else
			flag = false;
		BalanceStatus balancestatus = activity.getBalanceStatus();
		activity.offsetCalculator.updateStatus(balancestatus, d, d1, flag);
		BalanceActivity.sendStatus(balancestatus);
	}
}
