/*
 * Click handler that calls refresh on the activity's tuner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerNextClickListener implements View.OnClickListener {
	final OnkTunerSelectActivity activity;

	TunerNextClickListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.tuner.refresh();
	}
}
