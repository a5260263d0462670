/*
 * Click listener that opens the preset popup for the given OnkDabTunerSelectActivity through its
 * static showPresetPopup.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class DabMemoryClickListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;
	
	DabMemoryClickListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		OnkDabTunerSelectActivity.showPresetPopup(activity);
	}
}
