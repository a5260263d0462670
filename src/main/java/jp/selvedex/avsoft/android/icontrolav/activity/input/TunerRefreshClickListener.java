/*
 * Click handler that asks the activity to refresh its presets.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerRefreshClickListener implements View.OnClickListener {
	final OnkTunerSelectActivity activity;
	
	TunerRefreshClickListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.refreshPresets();
	}
}
