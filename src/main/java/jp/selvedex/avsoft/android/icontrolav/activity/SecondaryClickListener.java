/*
 * View click listener that sends every click to the activity's onSettingsRequested, ignoring which
 * view was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

final class SecondaryClickListener implements View.OnClickListener {
	final BaseActivity activity;

	SecondaryClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onClick(final View button) {
		activity.onSettingsRequested();
	}
}
