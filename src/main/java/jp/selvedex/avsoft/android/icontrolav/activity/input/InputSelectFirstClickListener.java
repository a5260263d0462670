/*
 * Click listener that calls InputSelectActivity.requestPushCon for the held activity, whichever
 * view was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class InputSelectFirstClickListener implements View.OnClickListener {
	final InputSelectActivity activity;

	InputSelectFirstClickListener(InputSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		InputSelectActivity.requestPushCon(activity);
	}
}
