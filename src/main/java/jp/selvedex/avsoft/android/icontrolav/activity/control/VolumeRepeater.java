/*
 * Drains activity.refreshCount by sending at most one volume step per run. It then reposts itself
 * 100 ms later, and stops once the count is zero. A positive count steps up (direction 0) and a
 * negative count steps down (direction 1). Each step sent consumes 3 from the count. A change of
 * direction since the last step stops the current change first. A value above the maximum is reset
 * to the maximum level.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
 *
 * ControlActivityで使うRunnable実装
 *
 */
final class VolumeRepeater implements Runnable {
final ControlActivity activity;

	VolumeRepeater(ControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.refreshCount != 0) //ソフトウェアの音量変更が残っていたら(ループ処理用)
		{
			int direction = this.activity.refreshCount > 0 ? 0 : 1;
			// Capped at 1, so the loop below sends at most one step per run.
			int size = Math.min(Math.abs(this.activity.refreshCount), 1);
			int step = direction == 0 ? 1 : -1; //ステップサイズ

			ControlItem item = this.activity.getCurrentItem();
			// Stepping up is skipped when the value already equals the maximum; stepping down
			// always goes ahead.
			if (step != 1 || (item.getVolumeValue() != item.getMaxValue())) {
				if (item.getVolumeValue() > item.getMaxValue()) {
					//最大値を超えている場合は最大値のステップを送信
					int mainLevel = item.mode.getColor().getMax();
					item.mode.setVolumeLevel(mainLevel);
				} else {
					if (this.activity.lastTouchValue != -1 && this.activity.lastTouchValue != direction) {
						item.mode.stopImmediately();
					}
					this.activity.lastTouchValue = direction;

					for (int i = 0; i < size; i++) {
						System.out.println("SetVolume");
						item.mode.stepVolume(direction);
						//1回の送信で3ステップ分を消化
						this.activity.refreshCount -= step * 3;
						// Clamps to zero when the subtraction crosses zero. With refreshCount 2
						// and step 1, the count falls to -1 and becomes 0; -5 with step -1 becomes
						// -2.
						if (this.activity.refreshCount * step < 0) {
							this.activity.refreshCount = 0;
						}
					}
				}
			}
			if (step == 1 && item.getVolumeValue() >= item.getMaxValue()) {
				this.activity.refreshCount = 0;
			}
			// Removing the callback first keeps only one repeat queued.
			this.activity.getHandler().removeCallbacks(this);
			this.activity.getHandler().postDelayed(this, 100L);
		}
	}
}
