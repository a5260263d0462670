/*
 * Readiness listener used by startProbe. When connectWithCallback reports ready, it makes the
 * activity evaluate both devices' connection status.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;

final class ResumeAfterSyncCallback implements ReadyListener {
	
	final StartingActivity activity;
	
	ResumeAfterSyncCallback(StartingActivity activity) {
		this.activity = activity;
	}
	
	public final void onReady() {
		
		activity.handleCheckResult();
		
	}
	
}
