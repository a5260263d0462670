/*
 * Sends the slider's current value, then drops any queued repeat and schedules itself again after
 * delayMillis, 100 ms, looping until VolumeSliderListener.onReset removes it from the handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * スライダー操作中に値を適用し、自身を再登録する
 */
final class RepeatUpdateRunnable implements Runnable {
	/**
	 * 値を適用して次回を予約する
	 */
	@Override
	public final void run() {
		owner.applyVolume();
		// owner.repeatRunnable is this instance, because VolumeSliderListener builds it with
		// itself, so removing before posting keeps at most one run queued.
		owner.getHandler().removeCallbacks(owner.repeatRunnable);
		owner.getHandler().postDelayed(this, owner.delayMillis);
	}

	/**
	 * 構築
	 */
	RepeatUpdateRunnable(final VolumeSliderListener parent) {
		owner = parent;
	}

	final VolumeSliderListener owner;
}
