/*
 * Hides the activity's progress view. showErrorDialog posts it through the handler before building
 * its error dialog.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import android.view.View;

final class HideProgressRunnable implements Runnable {

	final StartingActivity activity;

	HideProgressRunnable(StartingActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.progressLayout.setVisibility(View.INVISIBLE);
	}

}
