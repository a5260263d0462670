/*
 * Runnable whose run reloads the held activity's input items through reloadInputItems.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class InputSelectUpdateTask implements Runnable {
	InputSelectUpdateTask(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void run() {
		activity.reloadInputItems();
	}
}
