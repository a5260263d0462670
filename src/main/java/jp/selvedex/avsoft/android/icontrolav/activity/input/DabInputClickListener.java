package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class DabInputClickListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;
	
	DabInputClickListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// Back to the input select screen; onBarPaused releases the tuner as this screen leaves.
		OnkDabTunerSelectActivity.setTransitionType(3);
		activity.goTo(InputSelectActivity.class);
	}
}
