/*
 * Dialog callback that continues start-up after the update notice by letting the activity route to
 * the screen of the active device record.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav.activity.DialogCallback;

final class DefaultStartCallback implements DialogCallback {
	
	final StartingActivity activity;
	
	DefaultStartCallback(StartingActivity activity) {
		this.activity = activity;
	}
	
	public final void call() {
		activity.routeAfterCheck();
	}
	
}
