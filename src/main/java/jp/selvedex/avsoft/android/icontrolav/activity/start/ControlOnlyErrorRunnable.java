/*
 * Shows the three-button network error dialog with request code 1 on the UI thread. The buttons
 * offer control of the connected device only, demo mode, or retry. The activity's onViewAction
 * tells the choice apart by that code.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ControlOnlyErrorRunnable implements Runnable {
	
	final StartingActivity activity;
	private final String message;

	ControlOnlyErrorRunnable(StartingActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		String title = activity.getString(R.string.network_error_title);
		activity.dialogManager.showThreeButtons(1, title, message, activity.getString(R.string.control_only_conected_device), activity.getString(R.string.demo_mode), activity.getString(R.string.retry));
	}
	
}
