/*
 * Click handler that calls scanUp on the activity's tuner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerPlayClickListener implements View.OnClickListener {
	final OnkTunerSelectActivity activity;
	
	TunerPlayClickListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.tuner.scanUp();
	}
}
