package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * ハンドラ動作用
 */
final class VolumeDownCallback implements InputCallback {
	final InputControlPlayView playView;
	final Runnable repeatTask;

	VolumeDownCallback(InputControlPlayView view) {
		playView = view;
		repeatTask = new VolumeDownRepeatTask(this);
	}

	@Override
	public final boolean check(boolean value) { return true; }

	@Override
	public final void onPress() {
		// Runs one volume step now; the task then reposts itself every 300 ms while playHandler is set.
		repeatTask.run();
	}

	@Override
	public final void onRelease() {
		// Removing the pending task ends the repeat loop started by onPress.
		if (playView.playHandler != null)
			playView.playHandler.removeCallbacks(repeatTask);
	}

	@Override
	public final boolean check(PlayKeys input) {
		return input.volDown && playView.isPeriodicRefreshActive();
	}
}
