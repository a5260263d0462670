/*
 * Steps the volume up once and, while the play handler exists, posts itself again 300 ms later,
 * repeating until its callbacks are removed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * 周期動作実行用
 */
final class VolumeUpRepeatTask implements Runnable {
	final VolumeUpCallback callback;

	VolumeUpRepeatTask(VolumeUpCallback core) {
		callback = core;
	}

	@Override
	public final void run() {
		callback.playView.stepVolumeUp();
		if (callback.playView.playHandler != null) {
			// Removing first keeps at most one pending copy, so extra runs do not speed up the
			// repeat.
			callback.playView.playHandler.removeCallbacks(this);
			callback.playView.playHandler.postDelayed(this, 300);
		}
	}
}
