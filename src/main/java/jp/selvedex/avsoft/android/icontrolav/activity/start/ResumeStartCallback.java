/*
 * Dialog callback used after the update notice when both devices passed the check. It resumes the
 * normal route to the active device's screen.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav.activity.DialogCallback;

final class ResumeStartCallback implements DialogCallback {
	
	final StartingActivity activity;
	
	ResumeStartCallback(StartingActivity activity) {
		this.activity = activity;
	}
	
	public final void call() {
		activity.routeAfterCheck();
	}
	
}
