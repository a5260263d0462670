/*
 * Click handler that opens the activity's direct tuning popup.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerBackClickListener implements View.OnClickListener {
	final OnkTunerSelectActivity activity;
	
	TunerBackClickListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.showDirectTuningPopup();
	}
}
