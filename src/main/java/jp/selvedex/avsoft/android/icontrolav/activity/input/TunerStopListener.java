/*
 * Click listener that stops the activity's DAB tuner by calling dabTuner.stop on each tap.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerStopListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;
	
	TunerStopListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		activity.dabTuner.stop();
	}
}
