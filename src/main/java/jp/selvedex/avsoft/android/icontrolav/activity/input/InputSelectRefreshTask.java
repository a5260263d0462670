package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Runnable that triggers refreshAll. run does not use the held activity.
 */
final class InputSelectRefreshTask implements Runnable {
	InputSelectRefreshTask(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void run() {
		InputSelectActivity.refreshAll();
	}
}
