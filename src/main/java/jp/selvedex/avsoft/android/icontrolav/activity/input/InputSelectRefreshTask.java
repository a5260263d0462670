package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Runnable that reloads the held activity's status.
 */
final class InputSelectRefreshTask implements Runnable {
	InputSelectRefreshTask(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void run() {
		activity.reloadStatus();
	}
}
