/*
 * Each click on the view this listener is attached to steps the activity's DAB tuner back one
 * preset.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class DabPresetDownClickListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;
	
	DabPresetDownClickListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// The tuner is read from the activity at each click, so the call goes to whichever tuner
		// it holds then.
		activity.dabTuner.previousPreset();
	}
}
