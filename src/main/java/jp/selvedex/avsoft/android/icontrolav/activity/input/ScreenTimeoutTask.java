/*
 * Runnable for a screen timeout; running it calls the OnkInputControlActivity's goToInputSelect.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class ScreenTimeoutTask implements Runnable {
	final OnkInputControlActivity activity;
	
	ScreenTimeoutTask(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Goes back to input selection.
		activity.goToInputSelect();
	}
}
