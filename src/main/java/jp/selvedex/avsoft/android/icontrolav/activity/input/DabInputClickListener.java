package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

/**
 * The input button of the DAB screen goes back to input selection, as the FM tuner's does.
 */
final class DabInputClickListener implements View.OnClickListener {
	final OnkDabTunerSelectActivity activity;

	DabInputClickListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		OnkDabTunerSelectActivity.setTransitionType(3);
		activity.goTo(InputSelectActivity.class);
	}
}
