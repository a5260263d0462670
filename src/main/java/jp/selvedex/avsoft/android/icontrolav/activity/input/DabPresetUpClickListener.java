/*
 * Click listener that moves the activity's DAB tuner to the next preset by calling
 * dabTuner.nextPreset.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class DabPresetUpClickListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;
	
	DabPresetUpClickListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		activity.dabTuner.nextPreset();
	}
}
