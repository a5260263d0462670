/*
 * Popup callback that ends the activity's top slide state both when the popup reports a tuning and
 * when it reports a cancellation, so either outcome leaves the screen in the same state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PopupListener;

final class DirectTuningListener implements PopupListener {
	final OnkTunerSelectActivity activity;
	
	DirectTuningListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onTuned() {
		this.activity.exitTopSlideState();
	}

	public final void onCancelled() {
		this.activity.exitTopSlideState();
	}
}
