/*
 * Click handler that asks the activity to delete its presets.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerCloseClickListener implements View.OnClickListener {
	final OnkTunerSelectActivity activity;
	
	TunerCloseClickListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.deletePresets();
	}
}
