/*
 * Shows the three-button network error dialog with request code 0, offering product selection,
 * demo mode, or retry. The activity's onViewAction handles code 0 exactly like code 3.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class NetworkErrorDefaultRunnable implements Runnable {
	
	final StartingActivity activity;
	private final String message;

	NetworkErrorDefaultRunnable(StartingActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		String title = activity.getString(R.string.network_error_title);
		activity.dialogManager.showThreeButtons(0, title, message, activity.getString(R.string.select_product), activity.getString(R.string.demo_mode), activity.getString(R.string.retry));
	}
	
}
