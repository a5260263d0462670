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
		// Buttons are matched by identity; a view that is none of the three is ignored.
		if (v == activity.resetButton) {
			activity.reset();
			
		} else if (v == activity.modeButton) {
			EcoManagerActivity.access$1400(activity);
			
		} else if (v == activity.compButton) {
			EcoManagerActivity.access$1700(activity);
		}
	}
}
