/*
 * Sends option-button clicks to the activity by comparing the clicked view's identity with its
 * back, help and movie buttons; any other view does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;

final class EcoManagerClickListener implements View.OnClickListener {
	final EcoManagerActivity activity;

	EcoManagerClickListener(EcoManagerActivity activity2) {
		activity = activity2;
	}

	/** オプションボタンイベント
	 * 
	 */
	@Override
	public final void onClick(final View v) {
		if (v == activity.backButton) {
			activity.goToPortal();
			
		} else if (v == activity.helpButton) {
			activity.toggleHelp();
			
		} else if (v == activity.movieButton) {
			activity.playMovie();
		}
	}
}
