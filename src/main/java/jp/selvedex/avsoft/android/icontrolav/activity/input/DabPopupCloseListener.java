/*
 * Popup action callback that, when triggered, tells the OnkDabTunerSelectActivity through
 * onPopupClosed that its popup has closed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.ActionCallback;

final class DabPopupCloseListener implements ActionCallback {
	final OnkDabTunerSelectActivity activity;
	
	DabPopupCloseListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTrigger() {
		activity.onPopupClosed();
	}
}
