/*
 * Click listener that opens the activity's HDMI output popover through showHdmiOutPopOver,
 * whichever view was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class InputSelectSecondClickListener implements View.OnClickListener {
	final InputSelectActivity activity;

	InputSelectSecondClickListener(InputSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		InputSelectActivity.showHdmiOutPopOver(activity);
	}
}
