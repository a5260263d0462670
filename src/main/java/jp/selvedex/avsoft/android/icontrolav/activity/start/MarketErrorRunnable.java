/*
 * Shows the three-button error dialog with request code 2, offering product selection, demo mode,
 * or the store. The activity opens the store for the model name it stored in pendingTarget.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MarketErrorRunnable implements Runnable {
	
	final StartingActivity activity;
	private final String message;

	MarketErrorRunnable(StartingActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		String title = activity.getString(R.string.network_error_title);
		activity.dialogManager.showThreeButtons(2, title, message, activity.getString(R.string.select_product), activity.getString(R.string.demo_mode), activity.getString(R.string.go_to_market_in_button));
	}
	
}
