/*
 * Readiness listener that onConfirm passes to startConnect. Once the connection attempt reports
 * ready, it hands over to the activity's handleCheckResult.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;

final class ProbeResultCallback implements ReadyListener {
	
	final StartingActivity activity;
	
	ProbeResultCallback(StartingActivity activity) {
		this.activity = activity;
	}
	
	public final void onReady() {
		
		activity.handleCheckResult();
		
	}
	
}
