/*
 * Click handler that calls scanDown on the activity's tuner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerStopClickListener implements View.OnClickListener {
	final OnkTunerSelectActivity activity;
	
	TunerStopClickListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.tuner.scanDown();
	}
}
