/*
 * Run by sensorUpdateTimer while rolling: advances the tilt sensor one step and passes its
 * magnitude, angle and X/Y position to the balance view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

// センサーの更新用タスククラス
final class SensorUpdateTask implements Runnable {

	// 親クラスであるBalanceActivityのインスタンス
	final BalanceActivity activity;

	SensorUpdateTask(BalanceActivity self) {
		activity = self;
	}

	@Override
	public final void run() {
		activity.sensorListener.step();
		activity.updateBalanceView(
				(float) activity.sensorListener.getMagnitude(),
				(float) activity.sensorListener.getAngle(),
				(float) activity.sensorListener.getX(),
				(float) activity.sensorListener.getY());
	}
}
