package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class BackToInputSelectListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;
	
	BackToInputSelectListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// The tuner is released before moving back to the input select screen.
		OnkDabTunerSelectActivity.releaseTuner();
		activity.moveTo(InputSelectActivity.class);
	}
}
