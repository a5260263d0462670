/*
 * Click handler that applies the pending search through the progress helper and then dismisses the
 * control helper's popup, ignoring which view was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class ControlListClickListener implements View.OnClickListener {
	ControlListClickListener(InputControlActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.progressHelper.applyPendingSearch();
		activity.controlHelper.dismiss();
	}

	private final InputControlActivity activity;
}
