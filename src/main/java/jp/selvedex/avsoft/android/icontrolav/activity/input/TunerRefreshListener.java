package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerRefreshListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;
	
	TunerRefreshListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// A tap restarts the dabTuner, which queries the station and preset afresh.
		activity.dabTuner.start();
	}
}
