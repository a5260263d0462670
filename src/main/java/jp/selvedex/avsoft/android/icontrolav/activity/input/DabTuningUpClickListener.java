/*
 * Click listener that, on any tap, makes the activity's dabTuner seek upward; the clicked view is
 * ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class DabTuningUpClickListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;

	DabTuningUpClickListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.dabTuner.seekUp();
	}
}
