package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * ハンドラ動作用
 */
final class PeriodicRefreshCallback implements InputCallback {
	final InputControlPlayView playView;
	final Runnable refreshTask;

	PeriodicRefreshCallback(InputControlPlayView view) {
		playView = view;
		refreshTask = new PeriodicRefreshTask2(this);
	}

	@Override
	public final boolean check(boolean value) { return true; }

	@Override
	public final void onPress() {
		// Runs one refresh now; the task then reposts itself every 300 ms while handler4 is set.
		refreshTask.run();
	}

	@Override
	public final void onRelease() {
		// Removing the pending task ends the repeat loop started by onPress.
		if (playView.handler4 != null)
			playView.handler4.removeCallbacks(refreshTask);
	}

	@Override
	public final boolean check(PlayKeys input) {
		return input.volUp && playView.isPeriodicRefreshActive();
	}
}
