/*
 * View click listener that sends every click to the activity's onPrimaryClick, ignoring which view
 * was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

final class PrimaryClickListener implements View.OnClickListener {
	final BaseActivity activity;

	PrimaryClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onClick(final View button) {
		activity.onPrimaryClick();
	}
}
