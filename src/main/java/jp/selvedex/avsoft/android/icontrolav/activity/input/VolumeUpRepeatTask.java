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
		if (callback.playView.handler4 != null) {
			// Removing first leaves at most one pending copy, so repeated runs never stack.
			callback.playView.handler4.removeCallbacks(this);
			callback.playView.handler4.postDelayed(this, 300);
		}
	}
}
