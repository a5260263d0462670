/*
 * Click handler that calls stopScan on the activity's tuner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerPrevClickListener implements View.OnClickListener {
	final OnkTunerSelectActivity activity;
	
	TunerPrevClickListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.tuner.stopScan();
	}
}
