package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * 周期動作実行用
 */
final class PeriodicRefreshTask2 implements Runnable {
	final PeriodicRefreshCallback callback;

	PeriodicRefreshTask2(PeriodicRefreshCallback core) {
		callback = core;
	}

	@Override
	public final void run() {
		callback.playView.refreshPeriodic();
		if (callback.playView.handler4 != null) {
			// Removing first leaves at most one pending copy, so repeated runs never stack.
			callback.playView.handler4.removeCallbacks(this);
			callback.playView.handler4.postDelayed(this, 300);
		}
	}
}
