package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PopupListener;

/**
 * Tuned and cancelled both end the top slide state in the same way.
 */
final class TunerPopupActionListener implements PopupListener {
	final OnkTunerSelectActivity activity;
	
	TunerPopupActionListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onTuned() {
		this.activity.exitTopSlideState();
	}

	public final void onCancelled() {
		this.activity.exitTopSlideState();
	}
}
