/*
 * Steps the volume down once and, while the play handler exists, posts itself again 300 ms later,
 * repeating until its callbacks are removed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * 周期動作実行用
 */
final class VolumeDownRepeatTask implements Runnable {
	final VolumeDownCallback callback;

	VolumeDownRepeatTask(VolumeDownCallback core) {
		callback = core;
	}

	@Override
	public final void run() {
		callback.playView.stepVolumeDown();
		if (callback.playView.playHandler != null) {
			// Removing first keeps at most one pending copy, so extra runs do not speed up the
			// repeat.
			callback.playView.playHandler.removeCallbacks(this);
			callback.playView.playHandler.postDelayed(this, 300);
		}
	}
}
