/*
 * Dialog callback used after the unsupported-model dialog. It resets to the root screen, then
 * opens settings and product selection on top.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav.activity.DialogCallback;

final class SelectProductCallback implements DialogCallback {
	
	final StartingActivity activity;
	
	SelectProductCallback(StartingActivity activity) {
		this.activity = activity;
	}
	
	public final void call() {
		activity.launchTarget(2);
	}
	
}
