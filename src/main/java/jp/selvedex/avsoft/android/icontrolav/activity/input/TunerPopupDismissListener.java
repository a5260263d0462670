/*
 * Callback that tells the activity to dismiss its popup each time it is triggered.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.ActionCallback;

final class TunerPopupDismissListener implements ActionCallback {
	final OnkTunerSelectActivity activity;
	
	TunerPopupDismissListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onTrigger() {
		activity.dismissPopup();
	}
}
