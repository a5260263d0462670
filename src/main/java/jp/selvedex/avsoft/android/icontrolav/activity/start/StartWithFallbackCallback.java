/*
 * Readiness listener used by onCancel after demo mode was entered. It first evaluates the
 * connection results and then leaves demo mode again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;

final class StartWithFallbackCallback implements ReadyListener {
	
	final StartingActivity activity;
	
	StartWithFallbackCallback(StartingActivity activity) {
		this.activity = activity;
	}
	
	public final void onReady() {
		
		activity.handleCheckResult();
		activity.leaveDemoMode();
		
	}
	
}
