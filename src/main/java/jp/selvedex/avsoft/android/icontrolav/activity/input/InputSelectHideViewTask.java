/*
 * Runnable that hides the activity's progress indicator; INVISIBLE keeps its layout space, so
 * nearby views do not shift.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class InputSelectHideViewTask implements Runnable {
	InputSelectHideViewTask(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void run() {
		activity.progressIndicator.setVisibility(View.INVISIBLE);
	}
}
